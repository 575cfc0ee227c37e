/*
 * Implements Animation.AnimationListener with all three callbacks doing nothing and returning
 * Unit.
 */
package com.bank

import android.view.animation.Animation

class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
