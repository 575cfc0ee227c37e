/*
 * Converts a card-skin record with nullable fields into a domain CardSkin, replacing each missing
 * value with a fixed default.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.CardSkin

data class CardSkinData(
    val background: String?,
    val backgroundTextColor: String?,
    val bankLogo: String?,
    val bin: String?,
    val creditBlurColor: String?,
    val debitBlurColor: String?,
    val isCreditBlur: Boolean?,
    val isDebitBlur: Boolean?,
    val isDefaultSkin: Boolean?,
    val isVisible: Boolean?,
    val order: Int?,
    val profileId: String?,
    val providerLogo: String?
) : DomainMapper<CardSkin> {
    /**
     * Strings fall back to empty text, the four flags to false and order to 0. As a result, a skin
     * sent without an order looks the same as one sent with order 0.
     */
    override fun mapToDomainModel() : CardSkin {
        return CardSkin(
            background = background.orEmpty(),
            backgroundTextColor = backgroundTextColor.orEmpty(),
            bankLogo = bankLogo.orEmpty(),
            bin = bin.orEmpty(),
            creditBlurColor = creditBlurColor.orEmpty(),
            debitBlurColor = debitBlurColor.orEmpty(),
            isCreditBlur = isCreditBlur ?: false,
            isDebitBlur = isDebitBlur ?: false,
            isDefaultSkin = isDefaultSkin ?: false,
            isVisible = isVisible ?: false,
            order = order ?: 0,
            profileId = profileId.orEmpty(),
            providerLogo = providerLogo.orEmpty()
        )
    }
}
