/*
 * Wraps the utility categories reply, converting every UtilityCategoryData item to a
 * UtilityCategory in the same order.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.utilities.UtilityCategory

data class GetUtilitiesCategoriesResponse(
    val data: List<UtilityCategoryData>?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<List<UtilityCategory>> {
    override fun mapToDomainModel(): List<UtilityCategory> {
        // A null data list maps to an empty list, never null.
        return data?.map { it.mapToDomainModel() } ?: emptyList()
    }
}
