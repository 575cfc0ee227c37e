/*
 * Wraps the logout call's result string and hands it unchanged, null included, to the domain
 * LogoutProfile.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.LogoutProfile

data class LogoutProfileData(
    val result: String?
) : DomainMapper<LogoutProfile> {
    override fun mapToDomainModel(): LogoutProfile {
        return LogoutProfile(
            result = result
        )
    }
}
