/*
 * Holds a card-display payload whose fields may all be null except taxesAmountText, and converts
 * it into the Room entity DisplayedEntityCard, turning missing strings into empty ones and a
 * missing wallet flag into false.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.DisplayedEntityCard

data class DisplayedCardResponse(
    val currencySymbol: String?,
    val icon: String?,
    val image: String?,
    val isWalletOperation: Boolean?,
    val subtitle: String?,
    val title: String?,
    val unsuccessImage: String?,
    val installmentImage: String?,
    val cashbackImage: String?,
    val taxesAmountText: String,
) : RoomMapper<DisplayedEntityCard> {

    override fun mapToRoomModel(): DisplayedEntityCard {
        // unsuccessImage and cashbackImage stay null when absent, unlike the other image fields,
        // and taxesAmountText is non-null, so it is copied unchanged.
        return DisplayedEntityCard(
            currencySymbol = currencySymbol.orEmpty(),
            icon = icon.orEmpty(),
            image = image.orEmpty(),
            isWalletOperation = isWalletOperation ?: false,
            subtitle = subtitle.orEmpty(),
            title = title.orEmpty(),
            unsuccessImage = unsuccessImage,
            installmentImage = installmentImage.orEmpty(),
            cashbackImage = cashbackImage,
            taxesAmountText = taxesAmountText
        )
    }
}
