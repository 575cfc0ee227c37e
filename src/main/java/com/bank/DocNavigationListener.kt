package com.bank

import androidx.fragment.app.Fragment

/**
 * Receives the choice made on the document-selection screen (SelectOnboardingWayFragment): the
 * fragment that hosts the onboarding flow, and the step the chosen document leads to.
 */
interface DocNavigationListener {
    val host: Fragment

    fun navigateToStep(nextStep: String, callBackUrl: String, step: String?)
}
