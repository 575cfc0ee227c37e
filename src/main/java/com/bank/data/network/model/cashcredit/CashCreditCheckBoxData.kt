/*
 * Holds one cash-credit checkbox item from the network and copies its id, order and description
 * into a CashCreditCheckBoxDomain.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashcredit.CashCreditCheckBoxDomain

data class CashCreditCheckBoxData(
    val id: String?,
    val order: Int?,
    val description: String?
) : DomainMapper<CashCreditCheckBoxDomain> {

    override fun mapToDomainModel(): CashCreditCheckBoxDomain {
        // Null fields pass through unchanged, without defaults.
        return CashCreditCheckBoxDomain(id, order, description)
    }
}
