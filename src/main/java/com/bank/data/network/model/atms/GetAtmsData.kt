/*
 * Holds one ATM record from the network and converts it to the domain Atms, passing each field
 * through unchanged.
 */
package com.bank.data.network.model.atms

import com.bank.data.common.DomainMapper
import com.bank.domain.model.atms.Atms

data class GetAtmsData(
    val atmID: String?,
    val name: String?,
    val distrinctID: Int?,
    val distrinct: String?,
    val address: String?,
    val city: String?,
    val latitude: String?,
    val longitude: String?,
    var distanceString: String? = "",
    var distanceDouble: Double? = null
) : DomainMapper<Atms> {
    /**
     * Arguments are positional, so they must stay in the same order as the Atms constructor's
     * parameters.
     */
    override fun mapToDomainModel(): Atms = Atms(
        atmID, name, distrinctID, distrinct, address, city, latitude, longitude, distanceString, distanceDouble
    )
}
