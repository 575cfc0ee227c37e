package com.bank.domain.model.cashcredit

import kotlinx.parcelize.Parcelize

/**
 * Asks the applicant to take a selfie for the given step and order.
 */
@Parcelize
data class MakeSelfie(
    override val step: String?,
    override val orderId: String?
) : CashCreditScreen()
