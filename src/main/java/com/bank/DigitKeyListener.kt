/*
 * Forwards entered digits to the pin handler; the backspace callback does nothing, while a
 * fingerprint click calls the handler's onBackspace.
 */
package com.bank

import com.bank.creditdnepr.view.KeyboardNewDesignView

class DigitKeyListener(@JvmField val presenter: ConfirmPaymentPinBinding) : KeyboardNewDesignView.KeyListener {
        override fun onDigitEntered(digit: String) = presenter.pinHandler.onDigitEntered(digit)
        override fun onBackspace() {}
        override fun onFingerprintClick() = presenter.pinHandler.onBackspace()
    }
