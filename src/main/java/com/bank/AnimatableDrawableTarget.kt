package com.bank

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows the drawables it receives and runs [Animatable] ones only while the observed
 * lifecycle is started.
 */
abstract class AnimatableDrawableTarget<T : View> : ViewProvider<T>, DrawableCallback,
    DefaultLifecycleObserver {

    /**
     * True between the lifecycle's onStart and onStop.
     */
    private var isStarted = false

    /** Return the currently set [Drawable]. */
    abstract fun currentDrawable(): Drawable?

    /** Set the current [Drawable]. Implementations should NOT start or stop this drawable. */
    abstract fun showDrawable(drawable: Drawable?)

    /**
     * Loading, success and error all go through setDrawable, so the animation rules apply to each.
     */
    override fun onStart(drawable: Drawable) {
        setDrawable(drawable)
    }

    override fun onSuccess(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onError(drawable: Drawable?) {
        setDrawable(drawable)
    }

    fun updateAnimation() {
        // A drawable that is not Animatable is left alone.
        val animatable = currentDrawable() as? Animatable ?: return
        if (isStarted) animatable.start() else animatable.stop()
    }

    fun setDrawable(drawable: Drawable?) {
        (currentDrawable() as? Animatable)?.stop()
        showDrawable(drawable)
        // The new drawable only starts animating while the lifecycle is started.
        updateAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }
}
