/*
 * Holds the AuthFragment that acts as an authentication delegate.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class AuthHolder(val authDelegate: AuthFragment)
