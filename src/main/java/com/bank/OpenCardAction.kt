/*
 * Named action that, when executed, asks the fragment's card view model to open a card.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

class OpenCardAction(
    val fragment: OpenCreditCardMainFragment,
    val name: String,
) {
    fun execute() {
        fragment.cardViewModel.openCard()
    }
}
