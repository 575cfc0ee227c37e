/*
 * Holds an authentication response with optional errors and data, and turns it into AuthData.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.auth.AuthData

data class AuthResponse(
    override val errors: List<ErrorApi>?,
    val data: AuthDataApi?
) : BaseResponse(), DomainMapper<AuthData>  {

    override fun mapToDomainModel(): AuthData {
        // If data is absent, the result is AuthData with a null first value and an empty list
        // rather than a failure.
        return data?.mapToDomainModel() ?: AuthData(null, emptyList())
    }
}
