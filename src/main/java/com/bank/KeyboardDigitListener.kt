package com.bank

import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeyboardDigitListener(
    private val presenter: KeyboardPresenter
) : KeyboardNewDesignView.KeyboardListener {
    /**
     * Each key press appends one digit to the code.
     */
    override fun onDigitEntered(digit: String) {
        presenter.codeInput.addDigit(digit)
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
