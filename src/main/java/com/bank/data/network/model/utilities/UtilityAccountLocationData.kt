/*
 * Maps the cites and regions lists of a utility account location to the domain model, converting
 * each element with its own mapper and turning a null list into an empty one.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityAccountLocation

data class UtilityAccountLocationData(
    val cites: List<UtilityCityData>?,
    val regions: List<UtilityRegionData>?,
) : DomainMapper<UtilityAccountLocation> {
    override fun mapToDomainModel() = UtilityAccountLocation(
        cites = cites?.map { it.mapToDomainModel() } ?: emptyList(),
        regions = regions?.map { it.mapToDomainModel() } ?: emptyList(),
    )
}
