/*
 * Clears the repeat-password dots when the animation starts and shows and enables the back button
 * when it ends.
 */
package com.bank

import android.view.animation.Animation

class PasswordRepeatAnimationListener(
    private val binding: FragmentCreatePasswordBinding,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        binding.repeatPasswordView.run {
            pin = ""
            updateDots()
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        binding.ivBack.show()
        binding.ivBack.enable()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
