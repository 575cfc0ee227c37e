package com.bank

import android.widget.EditText

internal class UtilityAmountWatcher(
    private val fragment: UtilityPayFragment,
    text: EditText
) : AmountTextWatcher2(text, false) {
    /**
     * Receives the unformatted text, with the point still in it.
     */
    override fun onRawValueChanged(text: String) {
        // С десятичной точкой допускается более длинная сумма
        if (text.contains(".", false)) {
            // The limit grows by 2 to fit the point and a digit beyond it.
            fragment.binding.etAmount.setMaxLength(12)
        } else {
            fragment.binding.etAmount.setMaxLength(10)
        }
        // Called on every change, after the length limit is applied.
        // The amount is the payment's; the fee is computed for it from the chosen sender.
        val amount = text.parseDoubleOrZero()
        with(fragment.utilityPayViewModel) {
            amountFlow.value = amount
            calculateCommission(selectedSender.value, amount)
        }
    }

    override fun onFormattedValueChanged(text: String) {}
}
