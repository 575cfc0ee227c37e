/*
 * Sends every back press to the owner's view model instead of the default back handling; the
 * callback is enabled from construction.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

class BackPressCallback5(val owner: CreditLimitFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        owner.viewModel.onBackPressed()
    }
}
