/*
 * Holds a card's balance fields from the network and maps them into the card database entity.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.BalancesEntityCard

data class BalancesCardResponse(
    val amount: String,
    val balance: String,
    val cashBack: String,
    val currency: String,
    val fee: String
    ) : RoomMapper<BalancesEntityCard> {

    override fun mapToRoomModel(): BalancesEntityCard {
        // Passes values unchanged and by position, so the order must match the entity.
        return BalancesEntityCard(
            amount,
            balance,
            cashBack,
            currency,
            fee
        )
    }
}
