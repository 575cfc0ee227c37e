package com.bank

import androidx.activity.OnBackPressedCallback

/**
 * System back on the exchange currency screen (CallbackDispatcher15 24): pops the child stack,
 * else the parent stack, else finishes the activity (SelectExchangeCurrencyFragment.navigateBack).
 */
class ExchangeBackPressedCallback(
    private val fragment: SelectExchangeCurrencyFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.navigateBack()
    }
}
