/*
 * Maps a region payload to UtilityRegion; a missing id becomes 0 and a missing name an empty
 * string.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityRegion

data class UtilityRegionData(
    val id: Int?,
    val name: String?
) : DomainMapper<UtilityRegion> {

    override fun mapToDomainModel(): UtilityRegion {
        return UtilityRegion(
            id = id ?: 0,
            name = name.orEmpty()
        )
    }

}
