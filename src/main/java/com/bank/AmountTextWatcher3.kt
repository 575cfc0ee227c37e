/*
 * Handles raw amount edits in an exchange form. Each edit hides the masked balance, clears the
 * hint and info text, and caps the field length. A non-empty amount then rebuilds paymentState
 * from the amount and the saved filter's rate. The formatted-value hook does nothing.
 */
package com.bank

import com.google.android.material.textfield.TextInputEditText

class AmountTextWatcher3(
    val fragment: AccountListScreen,
    val binding: AmountExchangeBinding,
    editText: TextInputEditText,
) : AmountTextWatcher2(editText, false) {

    override fun onFormattedValueChanged(formatted: String) = Unit

    override fun onRawValueChanged(raw: String) {

        with(fragment) {

            viewModel.setMaskedBalanceVisible(false)
            binding.tvHint.text = ""
            showInfoText("")
            // Amounts with a decimal point may be 12 characters long, and others 10.
            if (raw.contains(".")) binding.etAmount.setMaxLength(12) else binding.etAmount.setMaxLength(10)

            if (raw.isNotEmpty()) {

                val currency = if (isCurrencySelected) viewModel.savedFilter?.currency ?: "" else "UAH"
                val formState = viewModel.paymentState.value
                // If paymentState holds null, newFormState is null, and that null is still
                // assigned below.
                val newFormState = formState?.let { currentForm ->

                    val finalAmount = raw.toDoubleOrZero()
                    val text = raw.toDoubleOrZero().toString()
                    var resultPay = raw.toDoubleOrZero()
                    val rate = if (viewModel.isBuy) viewModel.savedFilter?.buy else viewModel.savedFilter?.sale
                    val rateDouble = rate?.toDoubleOrZero() ?: 0.0

                    // Buying a non-UAH currency multiplies by the rate, so 100 at 40.0 gives
                    // 4000.0. Selling with UAH divides by the rate, and a zero rate divides by 1
                    // instead.
                    if (viewModel.isBuy) {
                        if (currency != "UAH") resultPay *= rateDouble
                    } else {
                        if (currency == "UAH") resultPay /= if (rateDouble == 0.0) 1.0 else rateDouble
                    }

                    P2pFormState.copyOf(
                        currentForm,
                        null,
                        currency,
                        resultPay,
                        finalAmount,
                        text,
                        6899,
                    )
                }

                viewModel.paymentState.value = newFormState
            }
        }
    }
}
