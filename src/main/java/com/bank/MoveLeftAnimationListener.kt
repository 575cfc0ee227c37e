package com.bank

import android.view.animation.Animation

/**
 * Create-password panel sliding out to the left: the keyboard takes no input until the repeat
 * panel has slid in (KeyboardAnimationListener turns it back on).
 */
class MoveLeftAnimationListener(
    private val binding: FragmentCreatePasswordBinding,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        binding.keyboardView.disable()
    }

    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
