/*
 * Holds five non-null balance figures as strings and copies them field by field into
 * BalancesDataDomain through DomainMapper.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.BalancesDataDomain

data class BalancesEntityAccount(
    val amount: String,
    val balance: String,
    val cashBack: String,
    val currency: String,
    val fee: String
) : DomainMapper<BalancesDataDomain> {

    /**
     * Values are copied unparsed, so any number formatting stays exactly as stored.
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
