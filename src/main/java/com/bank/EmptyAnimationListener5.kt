/*
 * An animation listener whose start, repeat and end callbacks all do nothing.
 */
package com.bank

import android.view.animation.Animation

class EmptyAnimationListener5 : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
