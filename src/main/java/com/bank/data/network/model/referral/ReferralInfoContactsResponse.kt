/*
 * Pairs the contacts payload with the errors field overridden from BaseResponse, and maps only the
 * payload to a domain ReferralContactsInfo.
 */
package com.bank.data.network.model.referral

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.referral.ReferralContactsInfo

class ReferralInfoContactsResponse(
    val data: ReferralContactsInfoData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<ReferralContactsInfo> {

    /**
     * Missing data yields a default ReferralContactsInfo instead of null, and errors are not
     * consulted here.
     */
    override fun mapToDomainModel(): ReferralContactsInfo {
        return data?.mapToDomainModel() ?: ReferralContactsInfo()
    }
}
