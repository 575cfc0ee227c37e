/*
 * Converts a stored partner client token into the domain PartnerClientToken, replacing each
 * missing field with a default.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.PartnerClientToken

data class PartnerClientTokenRoom(
    val isValid: Boolean?,
    val token: String?,
    val expirationDate: String?,
    val contractID: String?,
    val partnerCode: String?
) : DomainMapper<PartnerClientToken>{
    override fun mapToDomainModel(): PartnerClientToken {
        // Null isValid becomes false and null strings become empty, so every argument passed is
        // non-null.
        return PartnerClientToken(
            isValid ?: false,
            token ?: "",
            expirationDate ?: "",
            contractID ?: "",
            partnerCode ?: ""
        )
    }
}
