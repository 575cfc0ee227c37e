package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Back of the work-info questionnaire (QuestionnaireFragment) inside the auth flow: rolls the
 * onboarding one step back, like the other onboarding screens do.
 */
class JobInfoListener(private val fragment: AuthFragment) : QuestionnaireFragment.BackListener {
    override fun onBack() {
        fragment.viewModel.rollBack()
    }
}
