package com.bank

import com.bank.creditdnepr.view.KeyboardNewDesignView

/**
 * Forwards keypad events to the presenter's key handler.
 */
class KeyboardListener(
    private val viewModel: KeyboardPresenter,
) : KeyboardNewDesignView.KeyListener {

    override fun onDigitEntered(digit: String) = viewModel.keyHandler.onDigitReceived(digit)

    /**
     * Backspace is ignored and never reaches the key handler.
     */
    override fun onBackspace() {}

    override fun onFingerprintClick() = viewModel.keyHandler.onFingerprintClicked()

}
