package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Links the second contact-person screen to the auth flow. That screen is added over the first
 * one, so going back pops it off the auth fragment's child stack.
 */
class ContactNavigator(val fragment: AuthFragment) {
    fun goBack() {
        fragment.childFragmentManager.popBackStack()
    }
}
