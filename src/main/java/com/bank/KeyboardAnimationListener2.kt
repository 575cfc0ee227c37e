/*
 * Animation listener that shows the change-card-PIN screen's back button and keyboard view.
 */
package com.bank

import android.view.animation.Animation

class KeyboardAnimationListener2(private val screenBinding: FragmentChangeCardPinBinding) : Animation.AnimationListener {
    /**
     * Acts only at the start; end and repeat do nothing.
     */
    override fun onAnimationStart(animation: Animation) {
        ViewUtils.show(screenBinding.ivBack)
        ViewUtils.show(screenBinding.keyboardView)
    }

    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
