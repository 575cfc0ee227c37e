/*
 * Holds nullable display fields for an account card and turns them into the domain DisplayedInfo
 * model. Each string field is passed on with null replaced by an empty string. One output value,
 * isNeedShowCoins, comes from SecurePrefs and not from this object.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainWithSettingsMapper
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.account.DisplayedInfo

data class AccountDisplayedInfoRoom(
    val currencySymbol: String?,
    val maskedNumber: String?,
    val title: String?,
    val subtitle: String?,
    val background: String?,
    val backgroundColor: String?,
    val ownerShortName: String?,
    val backgroundImage: String?,
    val backgroundImageSmall: String?,
): DomainWithSettingsMapper<DisplayedInfo> {
    /**
     * The caller must supply securePrefs because isNeedShowCoins is read from it during each
     * mapping and is not stored in this data class.
     */
    override fun mapToDomainModel(securePrefs: SecurePrefs): DisplayedInfo {
        return DisplayedInfo(
            currencySymbol = currencySymbol.orEmpty(),
            maskedNumber = maskedNumber.orEmpty(),
            title = title.orEmpty(),
            subtitle = subtitle.orEmpty(),
            background = background.orEmpty(),
            backgroundColor = backgroundColor.orEmpty(),
            ownerShortName = ownerShortName.orEmpty(),
            isNeedShowCoins = securePrefs.getIsShowCoins(),
            backgroundImage = backgroundImage.orEmpty(),
            backgroundImageSmall = backgroundImageSmall.orEmpty(),
        )
    }
}
