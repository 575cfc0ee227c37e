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

    override fun onFingerprintClick() {
        presenter.codeInput.requestFingerprint()
    }

}
