/*
 * Runs the stored load request through executeRequest on the stored loader, passing 1, and returns
 * the result untyped.
 */
package com.bank

class ImageLoadSuspendFunction(imageLoader: ImageLoaderImpl, request: LoadRequest) {
    val imageLoader: ImageLoaderImpl = imageLoader

    val request: LoadRequest

    init {
        this.request = request

    }
    suspend fun invokeSuspend(): Any? {
        return imageLoader.executeRequest(request, 1)
    }
}
