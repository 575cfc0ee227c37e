package com.bank.domain.model.cashcredit

import kotlinx.parcelize.Parcelize

/**
 * The credit products the user can apply for; hasCreditCard tells whether a card is already
 * chosen to receive the money.
 */
@Parcelize
data class ProductsList(
    override val step: String?,
    override val orderId: String?,
    val creditProducts: CreditProductsDomain?,
    val hasCreditCard: Boolean
) : CashCreditScreen()
