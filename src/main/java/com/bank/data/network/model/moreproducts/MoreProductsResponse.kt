/*
 * Top-level response that carries API errors and an optional payload, and maps the payload to
 * domain products.
 */
package com.bank.data.network.model.moreproducts

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.moreproducts.MoreProducts

data class MoreProductsResponse(
    override val errors: List<ErrorApi>?,
    val data: MoreProductsData?
) : BaseResponse() , DomainMapper<MoreProducts> {
    override fun mapToDomainModel(): MoreProducts {
        // A missing payload yields a default-constructed MoreProducts rather than an exception.
        return data?.mapToDomainModel() ?: MoreProducts()
    }
}
