/*
 * Carries state across a suspension of ImageLoaderImpl.executeRequest. invokeSuspend stores the
 * resumed value and calls executeRequest again with this continuation.
 */
package com.bank

import android.graphics.Bitmap

class ExecuteMainContinuation(

    val outer: ImageLoaderImpl,

    completion: ContinuationImpl?,

) : ContinuationImpl(completion) {

    var imageLoader: ImageLoaderImpl? = null

    var request: MainThreadCallbacks? = null

    var options: DataSource? = null

    var target: EventListener? = null

    var bitmap: Bitmap? = null

    var result: Any? = null

    var resultLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit while keeping the other bits, so resultLabel turns negative.
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        return ImageLoaderImpl.executeRequest(outer, null, 0, this)
    }
}
