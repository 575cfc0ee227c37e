/*
 * Converts a network account record into the AccountEntity that Room stores. Each nested object is
 * converted by its own mapToRoomModel, so one call converts the whole tree. Nested parts that
 * arrive null stay null in the entity.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountEntity
import com.bank.data.network.model.card.InstallmentHeaderItemRemote

/**
 * installmentHeaderItem is private and is read only during mapping, for its credit card used
 * limit.
 */
data class AccountRemote(
    val id: String?,
    val order: Long?,
    val iban: String?,
    val product: AccountProductRemote?,
    val bankInfo: AccountBankInfoRemote?,
    val displayedInfo: AccountDisplayedInfoRemote?,
    val balances: AccountBalancesRemote?,
    val settings: AccountDatumSettingsRemote?,
    val cards: List<AccountCardRemote>?,
    val status: String?,
    val contractTariffID: Int?,
    private val installmentHeaderItem: InstallmentHeaderItemRemote?
) : RoomMapper<AccountEntity> {

    override fun mapToRoomModel(): AccountEntity {
        // A null id or iban becomes an empty string and a null order becomes 0. A null cards list
        // stays null; otherwise each card is mapped.
        return AccountEntity(
            id = id.orEmpty(),
            order = order ?: 0,
            iban = iban.orEmpty(),
            product = product?.mapToRoomModel(),
            bankInfo = bankInfo?.mapToRoomModel(),
            displayedInfo = displayedInfo?.mapToRoomModel(),
            balances = balances?.mapToRoomModel(),
            settings = settings?.mapToRoomModel(),
            cards = cards?.map { it.mapToRoomModel() },
            status = status,
            contractTariffID = contractTariffID,
            globalLimitChangeItemCreditCardUsedLimit = installmentHeaderItem?.globalLimitChangeItem?.creditCardUsedLimit
        )
    }
}
