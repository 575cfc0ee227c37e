package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity.CashCreditParams
import com.bank.domain.model.cashcredit.CashCreditCalculation
import com.bank.domain.model.cashcredit.CashCreditCardValue

/**
 * State of the cash credit calculation shown on CashCreditResultFragment: Loading shows the
 * progress, Default the plain content, Ready the calculated amount and the cards it can go to.
 */
sealed class CashCreditState {

    object Loading : CashCreditState()

    object Default : CashCreditState()

    /** The calculation for the given params is done; the first card value is the one used. */
    data class Ready(
        val params: CashCreditParams,
        val cashCreditCalculation: CashCreditCalculation,
        val cardValues: List<CashCreditCardValue>
    ) : CashCreditState()
}
