/*
 * Maps the logout reply to LogoutProfile. When the nested data is present, its own mapping is
 * used; when the data block is missing, the result is an empty string.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.profile.LogoutProfile

data class LogoutProfileResponse(
    override val errors: List<ErrorApi>?,
    val data: LogoutProfileData?
) : BaseResponse(), DomainMapper<LogoutProfile> {
    override fun mapToDomainModel(): LogoutProfile =
        data?.mapToDomainModel() ?: LogoutProfile(
            result = ""
        )
}
