/*
 * Holds display text and image references for an account transaction from the network, and maps
 * them into the stored entity, filling defaults for the core fields.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.DisplayedEntityAccount

data class DisplayedAccountResponse(
    val currencySymbol: String?,
    val icon: String?,
    val image: String?,
    val isWalletOperation: Boolean?,
    val subtitle: String?,
    val title: String?,
    val unsuccessImage: String?,
    val installmentImage: String?,
    val cashbackImage: String?,
    val taxesAmountText: String?
    ) : RoomMapper<DisplayedEntityAccount> {

    override fun mapToRoomModel(): DisplayedEntityAccount {
        // Missing core fields become empty strings or false, while the four trailing image and tax
        // fields stay null.
        return DisplayedEntityAccount(
            currencySymbol ?: "",
            icon ?: "",
            image?: "",
            isWalletOperation ?: false,
            subtitle ?: "",
            title ?: "",
            unsuccessImage,
            installmentImage,
            cashbackImage,
            taxesAmountText
        )
    }
}
