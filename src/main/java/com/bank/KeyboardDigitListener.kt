package com.bank

import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeyboardDigitListener(
    private val presenter: FragmentEnterCardPinBinding
) : KeyboardNewDesignView.KeyListener {
    /**
     * Each key press appends one digit to the code.
     */
    override fun onDigitEntered(digit: String) {
        presenter.pinView.addDigit(digit)
    }

    /**
     * Backspace is ignored, so entered digits cannot be removed here.
     */
    override fun onBackspace() {
        //ignore
    }

    /**
     * The card PIN screen has no fingerprint entry (its binding holds only the pin view), so the
     * key is ignored, as in KeyboardListener.
     */
    override fun onFingerprintClick() {
    }

}
