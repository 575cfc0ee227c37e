package com.bank

import com.bank.creditdnepr.view.AppPasswordRepeatView

/**
 * First PIN of the create-password screen: once all six digits are in, the PIN is kept as the
 * password and the screen moves to the repeat step (panels slide left, back arrow fades in).
 */
class PinViewListener(
    private val fragment: CreatePasswordFragment2,
    private val binding: FragmentCreatePasswordBinding,
) : AppPasswordRepeatView.OnPinChangeListener {

    override fun onPinChanged(pin: String, isReady: Boolean) {
        if (!isReady || !fragment.isFirstStep || fragment.isTransitioning) return
        fragment.password = pin
        fragment.isFirstStep = false
        binding.ivBack.startAnimation(fragment.fadeInAnimation)
        binding.llCreatePassword.startAnimation(fragment.moveLeftCreateAnimation)
        binding.llRepeatPassword.startAnimation(fragment.moveLeftRepeatAnimation)
    }

    override fun onEmptyChanged(empty: Boolean) = Unit
}
