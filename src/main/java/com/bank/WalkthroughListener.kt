package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.PhoneScreen

/** Leaves the walkthrough for sign-in: the phone entry, as AuthFragment's start-up routing opens it. */
class WalkthroughListener(val authFragment: AuthFragment) : WalkthroughFragment.Listener {

    override fun promoToAuth(fragment: WalkthroughFragment) {
        authFragment.viewModel.authScreenResult.value = Result.success(PhoneScreen("phone"))
    }
}
