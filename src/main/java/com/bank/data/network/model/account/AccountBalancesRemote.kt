/*
 * Holds an account's balance and credit figures as nullable values and copies them one-to-one into
 * the matching Room model through the RoomMapper contract.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountBalancesRoom

data class AccountBalancesRemote(
    val iban: String?,
    val lastUpdate: Long?,
    val currency: String?,
    val amount: Double?,
    val creditLimit: String?,
    val creditUsed: String?,
    val creditMinPayment: String?,
    val creditMinPaymentDate: String?,
) : RoomMapper<AccountBalancesRoom> {
    /**
     * Passes every value through unchanged, nulls included; the credit fields stay strings and are
     * not parsed into numbers.
     */
    override fun mapToRoomModel(): AccountBalancesRoom =
        AccountBalancesRoom(
            iban = iban,
            lastUpdate = lastUpdate,
            currency = currency,
            amount = amount,
            creditLimit = creditLimit,
            creditUsed = creditUsed,
            creditMinPayment = creditMinPayment,
            creditMinPaymentDate = creditMinPaymentDate,
        )
}
