/*
 * Holds one card's display attributes as they arrive from the network and maps them in two
 * directions. Mapping to the domain DisplayedInfo replaces every null with an empty string or
 * false, and it adds a coin-visibility flag read from SecurePrefs. Mapping to DisplayedInfoRoom
 * passes every value through unchanged, nulls included. Only the domain mapping needs a
 * SecurePrefs instance.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.DisplayedInfoRoom
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.card.DisplayedInfo

/**
 * Every field is nullable, and each mapper below decides what a missing value becomes.
 */
data class DisplayedInfoRemote(
    internal val currencySymbol: String?,
    internal val maskedNumber: String?,
    internal val title: String?,
    private val subtitle: String?,
    internal val background: String?,
    private val backgroundColor: String?,
    private val ownerShortName: String?,
    internal val providerLogo: String?,
    internal val bankLogo: String?,
    internal val eSupportSmallProviderLogo: String?,
    internal val eSupportBig: String?,
    private val backgroundTextColor: String?,
    private val isDebitBlur: Boolean?,
    private val debitBlurColor: String?,
    private val isCreditBlur: Boolean?,
    private val creditBlurColor: String?,
    internal val backgroundImage: String?,
    internal val backgroundImageSmall: String?,
    internal val customName: String?,
    internal val blockedTitle: String?,
    internal val blockedDescription: String?
) : RoomMapper<DisplayedInfoRoom>, DomainWithSettingsMapper<DisplayedInfo> {

    /**
     * Null strings become "" and the two null blur flags become false, so a null title yields
     * title "". isShowCoins is not taken from the response: it is read from securePrefs at call
     * time. blockedTitle and blockedDescription are not carried into the domain model.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs) = DisplayedInfo(
        currencySymbol = currencySymbol ?: "",
        maskedNumber = maskedNumber ?: "",
        title = title ?: "",
        subtitle = subtitle ?: "",
        background = background ?: "",
        backgroundColor = backgroundColor ?: "",
        ownerShortName = ownerShortName ?: "",
        providerLogo = providerLogo ?: "",
        bankLogo = bankLogo ?: "",
        isShowCoins = securePrefs.getIsShowCoins(),
        eSupportSmallProviderLogo = eSupportSmallProviderLogo ?: "",
        eSupportBig = eSupportBig ?: "",
        backgroundTextColor = backgroundTextColor ?: "",
        isDebitBlur = isDebitBlur ?: false,
        debitBlurColor = debitBlurColor ?: "",
        isCreditBlur = isCreditBlur ?: false,
        creditBlurColor = creditBlurColor ?: "",
        backgroundImage = backgroundImage ?: "",
        backgroundImageSmall = backgroundImageSmall ?: "",
        customName = customName ?: ""
    )

    /**
     * Arguments are positional, so their order must match DisplayedInfoRoom's constructor. Nulls
     * stay null here, and unlike the domain mapping this keeps blockedTitle and
     * blockedDescription.
     */
    override fun mapToRoomModel() = DisplayedInfoRoom(
        currencySymbol,
        maskedNumber,
        title,
        subtitle,
        background,
        backgroundColor,
        ownerShortName,
        providerLogo,
        bankLogo,
        eSupportSmallProviderLogo,
        eSupportBig,
        backgroundTextColor,
        isDebitBlur,
        debitBlurColor,
        isCreditBlur,
        creditBlurColor,
        backgroundImage,
        backgroundImageSmall,
        customName,
        blockedTitle,
        blockedDescription
    )
}
