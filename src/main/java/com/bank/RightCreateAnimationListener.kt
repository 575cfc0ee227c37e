package com.bank

import android.view.animation.Animation

/**
 * Create-PIN panel sliding back in after the PINs did not match: once it is in place the repeat
 * panel, shown for the repeat step, is hidden again.
 */
class RightCreateAnimationListener(private val binding: FragmentChangeCardPinBinding) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        binding.llRepeatPin.hide()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
