package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the document-check waiting screens inside the auth flow: going back clears both
 * waiting-time flags (so a later waiting screen starts its timing again, as in the other flows)
 * and rolls the onboarding one step back.
 */
class CheckDocumentsOtpListener(private val fragment: AuthFragment) : CheckDocListener {
    override fun resetWaitingState() {
        val settings = fragment.viewModel.settingsRepository
        settings.setTimeWaitingCheckDocInFirstScreeIsDone(false)
        settings.setTimeWaitingCheckDocInSecondScreeIsDone(false)
        fragment.viewModel.rollBack()
    }
}
