/*
 * Maps profile settings from the network into ProfileSettingsRoom, copying each field under its
 * own name.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.ProfileSettingsRoom

data class ProfileSettingsRemote(
    val language: String?,
    val isCoinDisplayed: Boolean?,
    val isVisibleByOtherUsers: Boolean?,
    val isPush: Boolean?,
) : RoomMapper<ProfileSettingsRoom> {
    /**
     * A missing isPush is stored as true, while the other null fields are kept as null.
     */
    override fun mapToRoomModel() = ProfileSettingsRoom(
        language = language,
        isCoinDisplayed = isCoinDisplayed,
        isVisibleByOtherUsers = isVisibleByOtherUsers,
        isPush = isPush ?: true,
    )
}
