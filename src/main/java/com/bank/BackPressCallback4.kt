/*
 * Handles the system back press for one of two screens chosen by mode: mode 0 treats owner as
 * AccountListScreen, and any other mode treats it as OpenCreditCardWaitingFragment.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

/**
 * The callback is created enabled, so it takes the back press as soon as it is registered.
 */
class BackPressCallback4(val owner: BaseFragment2, private val mode: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (mode) {
            0 -> {
                // If owner is not the type that mode selects, this cast throws ClassCastException.
                val accountListFragment = owner as AccountListScreen
                accountListFragment.requireActivity().supportFragmentManager.popBackStack()
                accountListFragment.viewModel.paymentState.value = null
                // After popping, the payment state and the masked-balance flag are reset.
                accountListFragment.viewModel.setMaskedBalanceVisible(false)
            }
            else -> {
                val openCreditCardWaitingFragment = owner as OpenCreditCardWaitingFragment
                openCreditCardWaitingFragment.dataHolder?.handleBack()
            }
        }
    }
}
