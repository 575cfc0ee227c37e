/*
 * Holds a period-categories reply with its errors and maps each data entry to a domain
 * PeriodCategory.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.cashback.PeriodCategory

data class GetPeriodCategoriesResponse(
    val data: List<PeriodCategoriesData>?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<List<PeriodCategory>> {
    override fun mapToDomainModel(): List<PeriodCategory> {
        // When data is null an empty list is returned, so callers never get null.
        return data?.map { it.mapToDomainModel() } ?: listOf()
    }
}
