package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the Diia onboarding step (OnboardingByDiyaFragment) inside the auth flow: while the Diia app
 * handles the link the auth screen shows its progress (the flow goes on when Diia calls the app back);
 * back rolls the onboarding one step back, as the other onboarding screens' listeners do.
 */
class OnBoardingByDiyaListener(val fragment: AuthFragment) {

    fun setLoading(isLoading: Boolean) {
        if (isLoading) fragment.progressView?.show() else fragment.hideProgress()
    }

    fun goBack() {
        fragment.viewModel.rollBack()
    }
}
