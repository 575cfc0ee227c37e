package com.bank

import android.widget.EditText

/**
 * The amount field of the installment amount screen: the typed amount is formatted as an amount
 * and handed to the view model's headerFlow, where InstallmentViewModel.load checks it against
 * the available limits.
 */
class InstallmentAmountTextWatcher(
    private val view: InstallmentAmountFragment,
    private val targetView: FragmentSetAmountInstallmentNewBinding,
    targetEditText: EditText
) : AmountTextWatcher2(targetEditText, false) {

    override fun onFormattedValueChanged(formatted: String) = Unit

    override fun onRawValueChanged(raw: String) {
        view.viewModel.headerFlow.value = raw
    }
}
