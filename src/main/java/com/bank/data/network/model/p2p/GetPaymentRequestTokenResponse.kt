/*
 * Response envelope holding the token data next to the errors list declared by the base response.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

data class GetPaymentRequestTokenResponse(
    val data: GetPaymentRequestTokenData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<String> {
    /**
     * A null data object and a null token both end as an empty string.
     */
    override fun mapToDomainModel(): String = data?.mapToDomainModel().orEmpty()
}
