/*
 * Forwards a Drawable's callbacks to DrawableOwner state and a shared handler: each invalidation
 * bumps the blurredDrawable counter and recomputes size through DrawableHelper.sizeOf, while
 * schedule and unschedule requests go to the handler from DrawableHelper.handlerLazy.
 */
package com.bank

import android.graphics.drawable.Drawable
import android.os.Handler

class DrawableInvalidationCallback(private val state: DrawableOwner) : Drawable.Callback {
    public override fun invalidateDrawable(d: Drawable) {
        // Incrementing gives every invalidation a new value, so observers see a change even when
        // the size stays the same.
        val count = state.blurredDrawable.value + 1
        state.blurredDrawable.value = count
        val newSize = DrawableHelper.sizeOf(state.drawable)
        state.size.value = newSize
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        val handler = DrawableHelper.handlerLazy.value as Handler
        // Drawable.Callback passes its time in the uptimeMillis time base, which is the same base
        // postAtTime expects, so the time is passed through unchanged.
        handler.postAtTime(what, time)
    }

    public override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        val handler = DrawableHelper.handlerLazy.value as Handler
        handler.removeCallbacks(what)
    }
}
