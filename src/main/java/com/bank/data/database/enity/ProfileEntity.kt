/*
 * Stores the user's profile as one Room row in the profile table, keyed by ekbId, and builds a
 * domain Profile from it. Each nested part is its own Room type and maps itself. When a value is
 * absent, the mapper puts in a default: a default instance for a missing part, an empty string for
 * text, 0 for timestamps, false for flags and an empty list for lists. Code that reads the domain
 * model therefore never sees null.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.BankBind
import com.bank.domain.model.profile.ContactData
import com.bank.domain.model.profile.PersonalData
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.profile.ProfileRegion
import com.bank.domain.model.profile.ReIdentificationData
import com.bank.domain.model.profile.Settings

/**
 * Only ekbId is non-null because it is the primary key, so every other column may be missing in a
 * stored row.
 */
@Entity(tableName = "profile")
data class ProfileEntity(
    @PrimaryKey val ekbId: String,
    val bankBind: BankBindRoom?,
    val login: String?,
    val contactData: ContactDataRoom?,
    val personalData: PersonalDataRoom?,
    val displayedPhoto: String?,
    val displayedName: String?,
    val region: RegionDataRoom?,
    val settings: ProfileSettingsRoom?,
    val status: String?,
    val tsCreated: Int?,
    val tsChanged: Int?,
    val isShowSearchBar: Boolean?,
    val isShowInAppReview: Boolean?,
    val mpsLogos: List<MpsLogoRoom>?,
    val reIdentification: ReIdentificationDataRoom?,
    val partnerClientTokens: List<PartnerClientTokenRoom>?,
) : DomainMapper<Profile> {
    /**
     * ekbId is passed on unchanged as Profile.id. For example, a row with null mpsLogos and null
     * isShowSearchBar maps to an empty logo list and isShowSearchBar = false.
     */
    override fun mapToDomainModel() = Profile(
        id = ekbId,
        bankBind = bankBind?.mapToDomainModel() ?: BankBind(),
        login = login.orEmpty(),
        contactData = contactData?.mapToDomainModel() ?: ContactData(),
        personalData = personalData?.mapToDomainModel() ?: PersonalData(),
        displayedPhoto = displayedPhoto.orEmpty(),
        displayedName = displayedName.orEmpty(),
        region = region?.mapToDomainModel() ?: ProfileRegion(),
        settings = settings?.mapToDomainModel() ?: Settings(),
        status = status.orEmpty(),
        tsCreated = tsCreated ?: 0,
        tsChanged = tsChanged ?: 0,
        isShowSearchBar = isShowSearchBar ?: false,
        isShowInAppReview = isShowInAppReview ?: false,
        mpsLogos = mpsLogos?.map { it.mapToDomainModel() } ?: emptyList(),
        reIdentification = reIdentification?.mapToDomainModel() ?: ReIdentificationData(),
        partnerClientTokens = partnerClientTokens?.map { it.mapToDomainModel() } ?: emptyList(),
    )
}
