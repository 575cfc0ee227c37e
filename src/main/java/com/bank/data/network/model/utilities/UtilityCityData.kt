/*
 * Maps a nullable city record, including its nested region record, into a UtilityCity domain
 * object.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityCity
import com.bank.domain.model.utilities.UtilityRegion

data class UtilityCityData(
    val id: Int?,
    val name: String?,
    val region: UtilityRegionData?
) : DomainMapper<UtilityCity> {

    /**
     * The region is mapped through its own mapper; if it is absent, a default UtilityRegion()
     * stands in, so region is never null.
     */
    override fun mapToDomainModel(): UtilityCity {
        return UtilityCity(
            id = id ?: 0,
            name = name ?: "",
            region = region?.mapToDomainModel() ?: UtilityRegion()
        )
    }
}
