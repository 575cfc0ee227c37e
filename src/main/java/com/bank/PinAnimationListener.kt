/*
 * Ties an animation to the change-PIN screen: the keyboard and back button are disabled when it
 * starts, and the repeat-PIN layout is hidden when it ends.
 */
package com.bank

import android.view.animation.Animation

class PinAnimationListener(val binding: ChangePinBinding) :
    Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {
        binding.keyboardView.disable()
        binding.ivBack.disable()
    }

    override fun onAnimationEnd(animation: Animation?) {
        ViewUtils.makeInvisible(binding.llRepeatPin)
    }
}
