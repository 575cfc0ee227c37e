/*
 * Holds a card's display settings as stored, with every field nullable, and converts them into the
 * domain DisplayedInfo. The conversion needs a SecurePrefs because one output field, isShowCoins,
 * is read from preferences and not stored here. Every other field is copied across, with nulls
 * replaced by defaults.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.card.DisplayedInfo

/**
 * A row with any value missing can still be built, because defaults are applied only at mapping
 * time and not here.
 */
data class DisplayedInfoRoom(
    val currencySymbol: String?,
    val maskedNumber: String?,
    val title: String?,
    val subtitle: String?,
    val background: String?,
    val backgroundColor: String?,
    val ownerShortName: String?,
    val providerLogo: String?,
    val bankLogo: String?,
    val eSupportSmallProviderLogo: String?,
    val eSupportBig: String?,
    val backgroundTextColor: String?,
    val isDebitBlur: Boolean?,
    val debitBlurColor: String?,
    val isCreditBlur: Boolean?,
    val creditBlurColor: String?,
    val backgroundImage: String?,
    val backgroundImageSmall: String?,
    val customName: String?,
    val blockedTitle: String?,
    val blockedDescription: String?
) : DomainWithSettingsMapper<DisplayedInfo> {
    /**
     * isShowCoins is read from securePrefs on each call, so it reflects the current preference
     * rather than the value when the row was saved.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs): DisplayedInfo {
        // Null strings become empty strings and null flags become false. For example, a null
        // isDebitBlur maps to false, and a null title maps to an empty title.
        return DisplayedInfo(
            currencySymbol = currencySymbol.orEmpty(),
            maskedNumber = maskedNumber.orEmpty(),
            title = title.orEmpty(),
            subtitle = subtitle.orEmpty(),
            background = background.orEmpty(),
            backgroundColor = backgroundColor.orEmpty(),
            ownerShortName = ownerShortName.orEmpty(),
            providerLogo = providerLogo.orEmpty(),
            bankLogo = bankLogo.orEmpty(),
            isShowCoins = securePrefs.getIsShowCoins(),
            eSupportSmallProviderLogo = eSupportSmallProviderLogo.orEmpty(),
            eSupportBig = eSupportBig.orEmpty(),
            backgroundTextColor = backgroundTextColor.orEmpty(),
            isDebitBlur = isDebitBlur ?: false,
            debitBlurColor = debitBlurColor.orEmpty(),
            isCreditBlur = isCreditBlur ?: false,
            creditBlurColor = creditBlurColor.orEmpty(),
            backgroundImage = backgroundImage.orEmpty(),
            backgroundImageSmall = backgroundImageSmall.orEmpty(),
            customName = customName.orEmpty(),
            blockedTitle = blockedTitle.orEmpty(),
            blockedDescription = blockedDescription.orEmpty()
        )
    }

}
