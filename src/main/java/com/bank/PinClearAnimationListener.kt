/*
 * When the animation ends, clears the entered PIN, refreshes the PIN view, and re-enables the back
 * button and keyboard; start and repeat are ignored.
 */
package com.bank

import android.view.animation.Animation

class PinClearAnimationListener(private val binding: FragmentChangeCardPinBinding) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        ViewUtils.enable(binding.ivBack)
        binding.pinView.pin = ""
        binding.pinView.updateViews()
        ViewUtils.enable(binding.keyboardView)
    }
}
