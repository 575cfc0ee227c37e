package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Back of the sources-of-revenue step (SourcesOfRevenueFragment) inside the auth flow: rolls the
 * onboarding one step back, like JobInfoListener does for the work-info step.
 */
class SourcesOfRevenueListener(private val fragment: AuthFragment) : WorkInfoNavigator {
    override fun navigateBack() {
        fragment.viewModel.rollBack()
    }
}
