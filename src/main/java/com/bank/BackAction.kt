package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

/**
 * Listener of the credit card result screen (ConfirmAmountCreditCardFragment): owner is the
 * OpenCreditCardMainFragment that stores the answer, target the form's field id it is stored under.
 */
class BackAction(val owner: OpenCreditCardMainFragment, val target: String)
