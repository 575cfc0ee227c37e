package com.bank

import android.view.animation.Animation

/**
 * Repeat-PIN panel sliding out to the right: the keyboard takes no input while it moves, then the
 * pin view is emptied for a new first entry and the keyboard is turned back on.
 */
class RightRepeatAnimationListener(private val binding: FragmentChangeCardPinBinding) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        binding.keyboardView.disable()
    }

    override fun onAnimationEnd(animation: Animation?) {
        binding.pinView.pin = ""
        binding.pinView.updateViews()
        binding.keyboardView.enable()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
