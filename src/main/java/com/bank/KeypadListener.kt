package com.bank

import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeypadListener(private val owner: FragmentCreatePasswordBinding) :
    KeyboardNewDesignView.KeyListener {

    /**
     * Digits fill the first PIN until it has its six digits (PinViewListener then moves to the
     * repeat step), and the repeat PIN after that.
     */
    override fun onDigitEntered(digit: String) {
        val target = if (owner.pinView.pin.length < 6) owner.pinView else owner.repeatPasswordView
        target.appendDigit(digit)
    }

    /**
     * Backspace is ignored here and never reaches the keyboard.
     */
    override fun onBackspace() {
    }

    /**
     * Creating a password has no fingerprint entry, so the key is ignored.
     */
    override fun onFingerprintClick() {
    }
}
