/*
 * Holds one nullable city record and converts it to a domain City, filling gaps with defaults.
 */
package com.bank.data.network.model.address

import com.bank.data.common.DomainMapper
import com.bank.domain.model.address.City

data class CitiesResponseData(
    val id: Int?,
    val kodOblId: Int?,
    val oblName: String?,
    val oblNameText: String?,
    val districtId: Int?,
    val districtName: String?,
    val districtNameText: String?,
    val cityKindId: Int?,
    val cityKindName: String?,
    val cityName: String?,
    val postIndex: String?,
) : DomainMapper<City> {

    /**
     * Null ids become 0, and a null kind name, city name or post index becomes an empty string;
     * region and district names pass through and may stay null.
     */
    override fun mapToDomainModel() = City(
        id = id ?: 0,
        kodOblId = kodOblId ?: 0,
        oblName = oblName,
        oblNameText = oblNameText,
        districtId = districtId ?: 0,
        districtName = districtName,
        districtNameText = districtNameText,
        cityKindId = cityKindId ?: 0,
        cityKindName = cityKindName.orEmpty(),
        cityName = cityName.orEmpty(),
        postIndex = postIndex.orEmpty(),
    )
}
