/*
 * Wraps the referral SMS payload and API errors, and maps it to a domain ReferralSms.
 */
package com.bank.data.network.model.referral

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.referral.ReferralSms

class ReferralSmsResponse(
    val data: ReferralSmsData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<ReferralSms> {
    override fun mapToDomainModel(): ReferralSms {
        // Null data yields a default-constructed ReferralSms rather than null.
        return data?.mapToDomainModel() ?: ReferralSms()
    }
}
