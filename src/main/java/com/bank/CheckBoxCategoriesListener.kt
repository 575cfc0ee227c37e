package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Navigator of the check-box categories step inside the auth flow: the next screen is shown by
 * [authFragment], back rolls the onboarding one step back (like JobInfoListener).
 */
class CheckBoxCategoriesListener(val authFragment: AuthFragment) {
    fun onBack() {
        authFragment.viewModel.rollBack()
    }
}
