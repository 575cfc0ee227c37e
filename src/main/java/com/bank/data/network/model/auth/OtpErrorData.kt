/*
 * Carries an OTP error message, which may be null, and maps it into OtpError.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.OtpError

data class OtpErrorData(
    val message: String?,
) : DomainMapper<OtpError>  {
    override fun mapToDomainModel(): OtpError {
        return OtpError(
            message
        )
    }
}
