/*
 * Implements every animation callback as a no-op, for places that need a listener but react to no
 * events.
 */
package com.bank

import android.view.animation.Animation

class EmptyAnimationListener3 : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
