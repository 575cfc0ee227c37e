package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Ties the need-to-call screen to the onboarding screen that showed it: its "change phone" button
 * acts on [owner]'s view model.
 */
class NeedToCallListener(val owner: AuthFragment)
