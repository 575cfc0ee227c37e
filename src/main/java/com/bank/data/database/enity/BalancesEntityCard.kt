/*
 * Holds five non-null string figures and maps them one-to-one into BalancesDataDomain through
 * DomainMapper.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.BalancesDataDomain

data class BalancesEntityCard(
    val amount: String,
    val balance: String,
    val cashBack: String,
    val currency: String,
    val fee: String
) : DomainMapper<BalancesDataDomain> {

    /**
     * Named arguments keep each field matched to its domain counterpart even if parameter order
     * changes.
     */
    override fun mapToDomainModel(): BalancesDataDomain {
        return BalancesDataDomain(
            amount = amount,
            balance = balance,
            cashBack = cashBack,
            currency = currency,
            fee = fee
        )
    }
}
