/*
 * Holds the AuthFragment passed in at construction so other code can reach it.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class AuthStateHolder(val auth: AuthFragment)
