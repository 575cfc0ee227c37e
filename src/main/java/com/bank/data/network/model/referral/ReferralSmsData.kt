/*
 * Maps the server's referral SMS text to a domain ReferralSms.
 */
package com.bank.data.network.model.referral

import com.bank.data.common.DomainMapper
import com.bank.domain.model.referral.ReferralSms

data class ReferralSmsData(
    val referral_sms: String?
) : DomainMapper<ReferralSms> {
    override fun mapToDomainModel(): ReferralSms {
        // Null text becomes an empty string.
        return ReferralSms(referral_sms ?: "")
    }
}
