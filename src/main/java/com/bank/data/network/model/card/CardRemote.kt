/*
 * Converts a card payload, where any field may be null, into either a domain Card or a Room
 * CardEntity. Each nested remote object maps itself, and only displayedInfo is given the
 * SecurePrefs instance. The domain path replaces every missing value with a default, while the
 * Room path keeps nulls for all fields except id.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.CardEntity
import com.bank.data.network.model.credit.InstallmentHeaderItemData
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.card.Balances
import com.bank.domain.model.card.BankInfo
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.Data
import com.bank.domain.model.card.DisplayedInfo
import com.bank.domain.model.card.Product
import com.bank.domain.model.card.Settings
import com.bank.domain.model.card.Token

/**
 * All fields are private and nullable, so the two mapping methods are the only way the rest of the
 * code reads this payload.
 */
data class CardRemote(
    private val id: String?,
    private val order: Long?,
    private val iban: String?,
    private val ownerId: String?,
    private val ownerName: String?,
    private val product: ProductRemote?,
    private val bankInfo: BankInfoRemote?,
    private val displayedInfo: DisplayedInfoRemote?,
    private val balances: BalancesRemote?,
    private val token: TokenRemote?,
    private val settings: SettingsRemote?,
    private val data: DataRemote?,
    private val status: String?,
    private val statusId: Int?,
    private val limits: List<LimitRemote>?,
    private val accounts: List<AccountsForCurrencyRemote>?,
    private val frozenLimitText: String?,
    private val installmentHeaderItem: InstallmentHeaderItemData?
) : RoomMapper<CardEntity>, DomainWithSettingsMapper<Card> {

    override fun mapToDomainModel(securePrefs: SecurePrefs): Card {
        // Missing scalars become an empty string, 0 or 0L, missing lists become empty lists, and
        // missing nested objects become default-constructed models. installmentHeaderItem is the
        // exception and stays null. For example, a payload without order or limits yields order 0L
        // and limits = [].
        return Card(
            id = id.orEmpty(),
            order = order ?: 0L,
            iban = iban.orEmpty(),
            ownerId = ownerId.orEmpty(),
            ownerName = ownerName.orEmpty(),
            product = product?.mapToDomainModel() ?: Product(),
            bankInfo = bankInfo?.mapToDomainModel() ?: BankInfo(),
            displayedInfo = displayedInfo?.mapToDomainModel(securePrefs) ?: DisplayedInfo(),
            balances = balances?.mapToDomainModel() ?: Balances(),
            token = token?.mapToDomainModel() ?: Token(),
            settings = settings?.mapToDomainModel() ?: Settings(),
            data = data?.mapToDomainModel() ?: Data(),
            status = status.orEmpty(),
            statusId = statusId ?: 0,
            limits = limits?.map { it.mapToDomainModel() } ?: listOf(),
            accounts = accounts?.map { it.mapToDomainModel() } ?: listOf(),
            frozenLimitText = frozenLimitText.orEmpty(),
            installmentHeaderItem = installmentHeaderItem?.mapToDomainModel()
        )
    }

    override fun mapToRoomModel(): CardEntity {
        // Only id is forced non-null, becoming an empty string when absent. Every other absent
        // field is stored as null rather than a default. frozenLimitText is written to the
        // entity's frozenText field, so the name changes across this boundary.
        return CardEntity(
            id = id.orEmpty(),
            order = order,
            iban = iban,
            ownerId = ownerId,
            ownerName = ownerName,
            product = product?.mapToRoomModel(),
            bankInfo = bankInfo?.mapToRoomModel(),
            displayedInfo = displayedInfo?.mapToRoomModel(),
            balances = balances?.mapToRoomModel(),
            token = token?.mapToRoomModel(),
            settings = settings?.mapToRoomModel(),
            data = data?.mapToRoomModel(),
            status = status,
            statusId = statusId,
            limits = limits?.map { it.mapToRoomModel() },
            accounts = accounts?.map { it.mapToRoomModel() },
            frozenText = frozenLimitText,
            installmentHeaderItem = installmentHeaderItem?.mapToRoomModel()
        )
    }
}
