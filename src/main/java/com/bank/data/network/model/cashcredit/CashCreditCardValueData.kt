/*
 * Holds one value entry of a cash-credit card, with every field optional and null by default, and
 * maps it to CashCreditCardValue.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashcredit.CashCreditCardValue

data class CashCreditCardValueData(
    val id: String? = null,
    val order: Int? = null,
    val title: String? = null,
    val plasticId: Int? = null,
    val mask: String? = null,
    val balance: String? = null,
    val icon: String? = null
) : DomainMapper<CashCreditCardValue> {

    override fun mapToDomainModel(): CashCreditCardValue {
        // Fields are passed by position, so their order must match the CashCreditCardValue
        // constructor.
        return CashCreditCardValue(id, order, title, plasticId, mask, balance, icon)
    }
}
