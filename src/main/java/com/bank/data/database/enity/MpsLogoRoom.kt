/*
 * Maps a stored logo URL and start number to the domain MpsLogo, keeping nulls as they are.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.MpsLogo

data class MpsLogoRoom(
    val startNumber: Int?,
    val logoURL: String?,
) : DomainMapper<MpsLogo> {
    override fun mapToDomainModel(): MpsLogo = MpsLogo(
        logoURL = logoURL,
        startNumber = startNumber
    )
}
