/*
 * Carries one cash-credit card group from the network and maps it, with its nested values, to a
 * CashCreditCard.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashcredit.CashCreditCard

data class CashCreditCardData(
    val id: String?,
    val order: Int?,
    val type: String?,
    val description: String?,
    val values: List<CashCreditCardValueData>?
) : DomainMapper<CashCreditCard> {

    override fun mapToDomainModel(): CashCreditCard {
        // A null values list stays null rather than empty, and each present item is mapped by its
        // own mapToDomainModel.
        return CashCreditCard(id, order, type, description, values?.map { it.mapToDomainModel() })
    }
}
