/*
 * Waits for a view's size during pre-draw and hands it to a suspended continuation. The
 * continuation is resumed only once; after that the listener removes itself.
 */
package com.bank

import android.view.View
import android.view.ViewTreeObserver

class PreDrawContinuation(
    private val viewHolder: ObserverHolder<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation,
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed: Boolean = false

    override fun onPreDraw(): Boolean {
        viewHolder.getSize()?.let { viewDimensions ->
            viewHolder.removePreDrawListener(observer, this)
            // Resuming a continuation twice is an error, so this flag guards against a later
            // pre-draw pass resuming it again.
            if (!resumed) {
                resumed = true
                continuation.resumeWith(Result.success(viewDimensions))
            }
        }
        // Returning true lets the current frame draw, whether or not a size was available.
        return true
    }
}
