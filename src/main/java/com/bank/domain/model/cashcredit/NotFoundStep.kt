package com.bank.domain.model.cashcredit

import kotlinx.parcelize.Parcelize

/**
 * A step this version does not know; nothing is shown for it.
 */
@Parcelize
data class NotFoundStep(
    override val step: String?,
    override val orderId: String?
) : CashCreditScreen()
