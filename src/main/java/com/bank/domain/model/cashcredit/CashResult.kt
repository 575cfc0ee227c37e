/*
 * Screen model for a cash credit result: a title, a header, further sections and card data.
 */
package com.bank.domain.model.cashcredit

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes both overridden base properties along with the fields below.
 */
@Parcelize
data class CashResult(
    override val step : String?,
    override val orderId : String?,
    val isBackStep : Boolean? = false,
    val title : String?,
    val header : Section?,
    val sections: List<Section>?,
    val cards : CashCreditCard?
) : CashCreditScreen()
