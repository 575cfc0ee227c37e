/*
 * Holds personal data received from the network and converts it to the Room entity for local
 * storage.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.PersonalDataRoom

data class PersonalDataRemote(
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val surName: String?,
    val birthDate: String?,
    val gender: String?,
    val fullName: String?
) : RoomMapper<PersonalDataRoom> {
    /**
     * Copies every field as is, nulls included; fullName is passed through rather than built from
     * the name parts.
     */
    override fun mapToRoomModel() =
        PersonalDataRoom(
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            surName = surName,
            birthDate = birthDate,
            gender = gender,
            fullName = fullName
        )
}
