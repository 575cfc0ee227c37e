/*
 * Holds a partner client token received from the network and converts it to its Room entity.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.PartnerClientTokenRoom

data class PartnerClientTokenRemote(
    val isValid: Boolean?,
    val token: String?,
    val expirationDate: String?,
    val contractID: String?,
    val partnerCode: String?,
) : RoomMapper<PartnerClientTokenRoom> {
    /**
     * Copies all five fields unchanged, nulls included; the expiration date stays an unparsed
     * string.
     */
    override fun mapToRoomModel() =
        PartnerClientTokenRoom(
            isValid = isValid,
            token = token,
            expirationDate = expirationDate,
            contractID = contractID,
            partnerCode = partnerCode
        )
}
