/*
 * Response that carries API errors and token data; its mapping hands off to TokenData and returns
 * only the card token reference string.
 */
package com.bank.data.network.model.gpay

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

data class TokenRefResponse(
    override val errors: List<ErrorApi>?,
    val data: TokenData,
) : BaseResponse(), DomainMapper<String> {
    override fun mapToDomainModel(): String = data.mapToDomainModel()
}
