/*
 * Handles a click by flipping the view model's isUahSource flag, refreshing the currency UI,
 * clearing the info text and reloading the amount field from amountText.
 */
package com.bank

import android.view.View

class ClickToggleListener(
    val viewModel: AccountListScreen,
    val binding: AmountExchangeBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Toggle the state and refresh the currency UI
        viewModel.isUahSource = !viewModel.isUahSource
        viewModel.updateCurrencyUi(viewModel.isUahSource)
        viewModel.showInfoText("")

        binding.amountField.setText("");
        binding.amountField.setText(viewModel.amountText);
    }
}
