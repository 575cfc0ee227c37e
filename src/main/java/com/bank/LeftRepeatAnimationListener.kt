package com.bank

import android.view.animation.Animation

/**
 * Repeat-PIN panel sliding in from the right: the shared pin view starts empty for the repeated
 * entry, and the keyboard takes input again only once the panel is in place.
 */
class LeftRepeatAnimationListener(private val binding: FragmentChangeCardPinBinding) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        binding.pinView.pin = ""
        binding.pinView.updateViews()
        binding.keyboardView.enable()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
