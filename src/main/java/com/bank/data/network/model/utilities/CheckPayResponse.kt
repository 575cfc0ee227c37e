/*
 * Response wrapper whose optional data maps into the domain UtilityPayCheckResponse.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.utilities.UtilityPayCheckResponse

data class CheckPayResponse(
    override val errors: List<ErrorApi>?,
    val data: CheckPayResponseData?,
) : BaseResponse(), DomainMapper<UtilityPayCheckResponse> {
    override fun mapToDomainModel(): UtilityPayCheckResponse {
        // Missing data yields a default UtilityPayCheckResponse instead of null; errors stay on
        // this response and are not read here.
        return data?.mapToDomainModel() ?: UtilityPayCheckResponse()
    }
}
