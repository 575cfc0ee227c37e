/*
 * Implements all three animation callbacks as no-ops, so attaching it causes no reaction to any
 * animation event.
 */
package com.bank

import android.view.animation.Animation

class EmptyAnimationListener2 : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
