/*
 * Wraps the utility regions reply; each UtilityRegionData entry becomes a UtilityRegion, order
 * preserved.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.utilities.UtilityRegion

data class GetUtilityRegionsResponse(
    val data: List<UtilityRegionData>?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<List<UtilityRegion>> {
    override fun mapToDomainModel(): List<UtilityRegion> {
        // When data is null the result is an empty list; errors play no part.
        return data?.map { it.mapToDomainModel() } ?: emptyList()
    }
}
