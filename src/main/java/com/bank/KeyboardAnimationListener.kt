/*
 * Re-enables the keyboard view once the bound animation ends; start and repeat events are ignored.
 */
package com.bank

import android.view.animation.Animation

class KeyboardAnimationListener(
    private val binding: FragmentCreatePasswordBinding
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        val keyboardView = binding.keyboardView
        keyboardView.enable()
    }
}
