/*
 * Holds one currency account as received over the network and converts it two ways: to a domain
 * AccountForCurrency, where every null field becomes an empty string, and to a Room
 * AccountForCurrencyRoom, where each field is copied unchanged.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountForCurrencyRoom
import com.bank.domain.model.card.AccountForCurrency

data class AccountsForCurrencyRemote(
    private val currency: String?,
    private val iban: String?,
    val balance: String?,
    val title: String?,
    val tariffModelCode: String?
) : RoomMapper<AccountForCurrencyRoom>,
    DomainMapper<AccountForCurrency> {

    override fun mapToDomainModel(): AccountForCurrency {
        return AccountForCurrency(
            currency = this.currency.orEmpty(),
            iban = this.iban.orEmpty(),
            balance = this.balance.orEmpty(),
            title = this.title.orEmpty(),
            tariffModelCode = this.tariffModelCode.orEmpty()
        )
    }

    /**
     * Nulls pass through as they are, so a missing iban stays null in the stored row instead of
     * becoming an empty string.
     */
    override fun mapToRoomModel(): AccountForCurrencyRoom {
        return AccountForCurrencyRoom(
            currency = this.currency,
            iban = this.iban,
            balance = this.balance,
            title = this.title,
            tariffModelCode = this.tariffModelCode
        )
    }
}
