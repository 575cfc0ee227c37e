/*
 * Converts a profile received from the network into the ProfileEntity stored through Room.
 * mapToRoomModel sends each nested remote object through its own mapToRoomModel call, and a part
 * that is absent stays null in the entity.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.ProfileEntity

data class ProfileRemote(
    val ekbId: String?,
    val bankBind: BankBindRemote?,
    val login: String?,
    val contactData: ContactDataRemote?,
    val personalData: PersonalDataRemote?,
    val displayedPhoto: String?,
    val displayedName: String?,
    val region: ProfileRegionRemote?,
    val settings: ProfileSettingsRemote?,
    val status: String?,
    val tsCreated: Int?,
    val tsChanged: Int?,
    val isShowSearchBar: Boolean?,
    val isShowInAppReview: Boolean,
    val other: OtherRemote?,
    val reIdentification: ReIdentificationRemote?,
    val partnerClientTokens: List<PartnerClientTokenRemote>?,
) : RoomMapper<ProfileEntity> {
    /**
     * A null ekbId becomes an empty string, and every other argument is positional, so their order
     * must follow ProfileEntity's constructor. From other, only mpsLogo is read, and it is mapped
     * item by item.
     */
    override fun mapToRoomModel() = ProfileEntity(
        ekbId = ekbId ?: "",
        bankBind?.mapToRoomModel(),
        login,
        contactData?.mapToRoomModel(),
        personalData?.mapToRoomModel(),
        displayedPhoto,
        displayedName,
        region?.mapToRoomModel(),
        settings?.mapToRoomModel(),
        status,
        tsCreated,
        tsChanged,
        isShowSearchBar,
        isShowInAppReview,
        other?.mpsLogo?.map { it.mapToRoomModel() },
        reIdentification?.mapToRoomModel(),
        partnerClientTokens?.map { it.mapToRoomModel() }
    )
}
