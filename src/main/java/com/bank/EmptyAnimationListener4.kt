/*
 * Animation listener whose start, end and repeat callbacks all do nothing.
 */
package com.bank

import android.view.animation.Animation

class EmptyAnimationListener4 : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
