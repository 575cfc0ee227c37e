/*
 * Starts an image request by building an interceptor chain at index 0 over the loader's
 * interceptors and running it with the request.
 */
package com.bank

import android.graphics.Bitmap

suspend fun executeMain(request: DataSource, imageLoader: ImageLoader, sizeResolver: SizeResolver, eventListener: EventListener, bitmap: Bitmap?): Any {
    // The placeholder counts as cached exactly when a bitmap was passed in.
    return InterceptorChain(
        request = request,
        interceptors = imageLoader.interceptors,
        index = 0,
        requestContext = request,
        sizeResolver = sizeResolver,
        eventListener = eventListener,
        isPlaceholderCached = bitmap != null
    ).proceed(request)
}
