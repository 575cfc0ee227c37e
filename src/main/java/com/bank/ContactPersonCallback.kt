package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Links the first contact-person screen to the auth flow: the screen posts the entered contact to
 * this fragment's view model, which opens the second contact screen.
 */
class ContactPersonCallback(val fragment: AuthFragment)
