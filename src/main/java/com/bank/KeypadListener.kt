package com.bank

import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeypadListener(private val owner: FragmentCreatePasswordBinding) :
    KeyboardNewDesignView.KeyListener {

    /**
     * Passes each key through to the keyboard view in the create-password layout.
     */
    override fun onDigitEntered(digit: String) {
        owner.keyboard.onDigitEntered(digit)
    }

    /**
     * Backspace is ignored here and never reaches the keyboard.
     */
    override fun onBackspace() {
    }

    override fun onFingerprintClick() {
        owner.keyboard.onFingerprintClick()
    }
}
