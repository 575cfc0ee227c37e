/*
 * Wraps the referral info payload and API errors, and maps it to a domain ReferralInfo.
 */
package com.bank.data.network.model.referral

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.referral.ReferralInfo

class ReferralInfoResponse(
    val data: ReferralInfoData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<ReferralInfo> {
    override fun mapToDomainModel(): ReferralInfo {
        // Null data yields a default-constructed ReferralInfo instead of null.
        return data?.mapToDomainModel() ?: ReferralInfo()
    }
}
