package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the auth flow's info screens; [kind] tells which screen it serves (0: the BKI
 * identification info, 1: the selfie info). Back rolls the onboarding one step back, like the
 * other onboarding screens do.
 */
class InfoScreenListener(val authFragment: AuthFragment, private val kind: Int) {
    fun goBack() {
        authFragment.viewModel.rollBack()
    }
}
