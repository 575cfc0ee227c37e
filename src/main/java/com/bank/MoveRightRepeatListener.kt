package com.bank

import android.view.animation.Animation

/**
 * Repeat panel sliding back out to the right (back to step one): once it is gone the first PIN is
 * cleared and redrawn, and the keyboard takes input again.
 */
class MoveRightRepeatListener(
    private val binding: FragmentCreatePasswordBinding,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        binding.keyboardView.disable()
    }

    override fun onAnimationEnd(animation: Animation?) {
        binding.pinView.run {
            pin = ""
            updateDots()
        }
        binding.keyboardView.enable()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
