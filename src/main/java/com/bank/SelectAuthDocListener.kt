package com.bank

import androidx.fragment.app.Fragment
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the select-auth-doc preview (InfoAboutStepsFragment) inside the auth flow: back rolls
 * the onboarding one step back, like the other onboarding screens do.
 */
class SelectAuthDocListener(private val fragment: AuthFragment) : InfoAboutStepsFragment.Listener {

    override val host: Fragment
        get() = fragment

    override fun goBack() {
        fragment.viewModel.rollBack()
    }
}
