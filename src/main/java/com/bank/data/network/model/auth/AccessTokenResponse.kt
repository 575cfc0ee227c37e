/*
 * Wraps the access-token payload and its API errors, and exposes the two tokens as a pair of
 * strings.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

data class AccessTokenResponse(
    override val errors: List<ErrorApi>?,
    val data: AccessTokenResponseData?
) : BaseResponse(), DomainMapper<Pair<String, String>> {

    override fun mapToDomainModel(): Pair<String, String> {
        // Missing data gives a pair of empty strings.
        return data?.mapToDomainModel() ?: "" to ""
    }
}
