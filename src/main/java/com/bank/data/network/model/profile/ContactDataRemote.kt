/*
 * Moves a profile's phone and email from the network shape into ContactDataRoom, leaving either
 * null when it is absent.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.ContactDataRoom

data class ContactDataRemote(
    val phone: String?,
    val email: String?
) : RoomMapper<ContactDataRoom> {
    override fun mapToRoomModel(): ContactDataRoom {
        return ContactDataRoom(
            phone = phone,
            email = email
        )
    }
}
