/*
 * Converts one account card into its Room model by handing each nested part to that part's own
 * mapToRoomModel.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountCardRoom

data class AccountCardRemote(
    val id: String?,
    val order: Long?,
    val iban: String?,
    val product: AccountProductRemote?,
    val bankInfo: AccountBankInfoRemote?,
    val displayedInfo: AccountDisplayedInfoRemote?,
    val balances: AccountBalancesRemote?,
    val token: AccountTokenRemote?,
    val settings: CardSettingsRemote?,
    val data: AccountDataRemote?,
    val limits: List<AccountLimitRemote>?,
) : RoomMapper<AccountCardRoom> {
    /**
     * A null id becomes an empty string, and each nested object is converted only when present.
     * Limits are mapped element by element, so an empty list stays empty and a null list stays
     * null.
     */
    override fun mapToRoomModel(): AccountCardRoom =
        AccountCardRoom(
            id = id.orEmpty(),
            order = order,
            iban = iban,
            product = product?.mapToRoomModel(),
            bankInfo = bankInfo?.mapToRoomModel(),
            displayedInfo = displayedInfo?.mapToRoomModel(),
            balances = balances?.mapToRoomModel(),
            token = token?.mapToRoomModel(),
            settings = settings?.mapToRoomModel(),
            data = data?.mapToRoomModel(),
            limits = limits?.map(AccountLimitRemote::mapToRoomModel),
        )
}
