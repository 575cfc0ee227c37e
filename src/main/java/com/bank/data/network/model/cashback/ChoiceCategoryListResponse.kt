/*
 * Holds a cash-back category list reply with its errors and maps each entry to a domain category
 * through that entry's own mapper.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.cashback.CashBackCategoryDomain

data class ChoiceCategoryListResponse(
    val data: List<CashBackCategoryData>?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<List<CashBackCategoryDomain>> {
    override fun mapToDomainModel(): List<CashBackCategoryDomain> {
        // Null data gives an empty list, never null.
        return data?.map { it.mapToDomainModel() } ?: emptyList()
    }
}
