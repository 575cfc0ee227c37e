/*
 * Converts a nullable referral summary from the network into a domain ReferralInfo whose fields
 * are all given non-null values, so callers need no null checks.
 */
package com.bank.data.network.model.referral

import com.bank.data.common.DomainMapper
import com.bank.domain.model.referral.ReferralInfo

data class ReferralInfoData(
    val invited: Int?,
    val completed: Int?,
    val accrued: Int?,
    val forecast: Int?,
    val referralLink: String?,
    val forecastText: String?,
    val referralProgramDescription: String?,
    val referralInviterTariff: Int?,
    val referralInvitedTariff: Int?
) : DomainMapper<ReferralInfo> {
    /**
     * Each missing Int becomes 0 and each missing String becomes empty, so invited = null gives 0
     * and referralLink = null gives an empty link, which cannot then be told apart from a real 0
     * or an empty value.
     */
    override fun mapToDomainModel(): ReferralInfo {
        return ReferralInfo(
            invited = invited ?: 0,
            completed = completed ?: 0,
            accrued = accrued ?: 0,
            forecast = forecast ?: 0,
            referralLink = referralLink.orEmpty(),
            forecastText = forecastText.orEmpty(),
            referralProgramDescription = referralProgramDescription.orEmpty(),
            referralInviterTariff = referralInviterTariff ?: 0,
            referralInvitedTariff = referralInvitedTariff ?: 0,
        )
    }
}
