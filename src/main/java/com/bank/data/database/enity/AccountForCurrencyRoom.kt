/*
 * Room-side form of an account available for a currency, converted to the domain
 * AccountForCurrency with every null field replaced by an empty string.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.AccountForCurrency

data class AccountForCurrencyRoom(
    val currency: String?,
    val iban: String?,
    val balance: String?,
    val title: String?,
    val tariffModelCode: String?,
) : DomainMapper<AccountForCurrency> {
    /**
     * The arguments are positional, so they must follow AccountForCurrency's constructor order. A
     * null balance becomes "", not a number.
     */
    override fun mapToDomainModel(): AccountForCurrency {
        return AccountForCurrency(
            currency ?: "",
            iban ?: "",
            balance ?: "",
            title ?: "",
            tariffModelCode ?: ""
        )
    }
}
