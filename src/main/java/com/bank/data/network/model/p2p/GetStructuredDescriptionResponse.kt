/*
 * Response envelope holding structured description data next to the base response's errors list.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

class GetStructuredDescriptionResponse(
    val data: StructuredDescriptionResponseData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<String> {
    /**
     * Delegates to the data's own mapper, or returns an empty string when data is null.
     */
    override fun mapToDomainModel(): String = data?.mapToDomainModel().orEmpty()
}
