package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the personal info container (PersonalInfoContainerFragment3) inside the auth flow: going
 * back from its first form rolls the onboarding one step back, as the other onboarding screens'
 * listeners do.
 */
class PersonalInfoListener(val fragment: AuthFragment) {
    fun onBackPressed() {
        fragment.viewModel.rollBack()
    }
}
