package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Host of the expected-credit-limit screen (ExpectedCreditLimitFragment) inside the auth flow:
 * gives the auth fragment whose view model sends the entered limit.
 */
class ExpectedCreditLimitListener(val fragment: AuthFragment)
