package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the tax residency step (TaxResidencyInfoFragment) inside the auth flow: going back rolls
 * the onboarding one step back, as the other onboarding screens' listeners do.
 */
class TaxCountryListener(private val fragment: AuthFragment) {
    fun releaseAuth() {
        fragment.viewModel.rollBack()
    }
}
