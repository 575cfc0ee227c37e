package com.bank

import com.bank.creditdnepr.view.KeyboardNewDesignView

/**
 * Forwards keypad digits to the change-pin screen's pin view.
 */
class KeyboardListener(
    private val binding: FragmentChangeCardPinBinding,
) : KeyboardNewDesignView.KeyListener {

    override fun onDigitEntered(digit: String) = binding.pinView.addDigit(digit)

    /**
     * Backspace is ignored and never reaches the key handler.
     */
    override fun onBackspace() {}

    /**
     * The change-pin screen has no fingerprint entry; KeyboardNewDesignView sets no click handler
     * on its fingerprint key, so this is never called.
     */
    override fun onFingerprintClick() {}

}
