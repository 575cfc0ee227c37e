/*
 * Turns the network lists of a client's source cards and accounts into domain Senders, passing
 * SecurePrefs down to each item's mapper.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.network.model.account.AccountRemote
import com.bank.data.network.model.card.CardRemote
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.p2p.Senders

data class SendersRemote(
    private val cards: List<CardRemote>?,
    private val accounts: List<AccountRemote>?,
) : DomainWithSettingsMapper<Senders> {
    override fun mapToDomainModel(securePrefs: SecurePrefs): Senders {
        // A null list becomes an empty list rather than failing.
        val cards = cards?.map { card -> card.mapToDomainModel(securePrefs) }.orEmpty()
        // Accounts are first converted to their Room model, and that model's mapper is the one
        // given SecurePrefs.
        val accounts = accounts?.map { account -> account.mapToRoomModel().mapToDomainModel(securePrefs) }.orEmpty()
        return Senders(cards, accounts)
    }
}
