/*
 * Turns the get-profile reply into a ProfileEntity for Room, next to the errors list that
 * BaseResponse requires. When data is present, its own mapping builds the whole entity. Otherwise
 * a placeholder entity is built here, so callers always get a non-null result.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.BankBindRoom
import com.bank.data.database.enity.ContactDataRoom
import com.bank.data.database.enity.PersonalDataRoom
import com.bank.data.database.enity.ProfileEntity
import com.bank.data.database.enity.ProfileSettingsRoom
import com.bank.data.database.enity.RegionDataRoom
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

class GetProfileResponse(
    override val errors: List<ErrorApi>?,
    val data: ProfileRemote?
) : BaseResponse(), RoomMapper<ProfileEntity> {
    /**
     * The fallback arguments are positional, so their order must follow ProfileEntity's
     * constructor. The placeholder uses empty strings, zeros, a RegionDataRoom of two nulls and
     * ProfileSettingsRoom flags false, false, true.
     */
    override fun mapToRoomModel(): ProfileEntity =
        data?.mapToRoomModel() ?: ProfileEntity(
            "",
            BankBindRoom(
                customerId = "", id = "", okpo = "", taxId = ""
            ),
            "",
            ContactDataRoom(
                email = "", phone = ""
            ),
            PersonalDataRoom("", "", "", "", "", "", ""),
            "",
            "",
            RegionDataRoom(null, null),
            ProfileSettingsRoom("", false, false, true),
            "",
            0,
            0,
            data?.isShowSearchBar,
            data?.isShowInAppReview,
            data?.other?.mpsLogo?.map { it.mapToRoomModel() },
            data?.reIdentification?.mapToRoomModel(),
            data?.partnerClientTokens?.map { it.mapToRoomModel() },
        )
}
