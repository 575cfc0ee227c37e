/*
 * Converts a stored balance record, whose fields are all nullable, into the domain Balances. Each
 * missing value is replaced before construction: strings become empty, lastUpdate becomes 0 and
 * amount becomes 0.0.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.account.Balances

data class AccountBalancesRoom(
    val iban: String?,
    val lastUpdate: Long?,
    val currency: String?,
    var amount: Double?,
    val creditLimit: String?,
    val creditUsed: String?,
    val creditMinPayment: String?,
    val creditMinPaymentDate: String?,
) : DomainMapper<Balances> {

    /**
     * A record with a null lastUpdate and an amount of 12.5 maps to lastUpdate 0 and amount 12.5.
     */
    override fun mapToDomainModel(): Balances {
        return Balances(
            iban = iban ?: "",
            lastUpdate = lastUpdate ?: 0,
            currency = currency ?: "",
            amount = amount ?: 0.0,
            creditLimit = creditLimit ?: "",
            creditUsed = creditUsed ?: "",
            creditMinPayment = creditMinPayment ?: "",
            creditMinPaymentDate = creditMinPaymentDate ?: "",
        )
    }
}
