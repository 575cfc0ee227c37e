/*
 * Holds an account's balance fields as received from the network and turns them into the stored
 * database entity.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.BalancesEntityAccount

data class BalancesAccountResponse(
    val amount: String,
    val balance: String,
    val cashBack: String,
    val currency: String,
    val fee: String
    ) : RoomMapper<BalancesEntityAccount> {

    override fun mapToRoomModel(): BalancesEntityAccount {
        // Arguments are positional, so reordering either class's fields silently swaps values.
        return BalancesEntityAccount(
            amount,
            balance,
            cashBack,
            currency,
            fee
        )
    }
}
