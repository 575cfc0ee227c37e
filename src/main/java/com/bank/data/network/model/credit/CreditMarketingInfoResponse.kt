/*
 * Response envelope for credit marketing info, pairing API errors with an optional payload.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.credit.CreditMarketingInfo

data class CreditMarketingInfoResponse(
    override val errors: List<ErrorApi>?,
    val data: CreditMarketingInfoData?,
) : BaseResponse(), DomainMapper<CreditMarketingInfo> {

    /**
     * Without data, a default-constructed CreditMarketingInfo is returned, so callers never
     * receive null.
     */
    override fun mapToDomainModel(): CreditMarketingInfo = data?.mapToDomainModel() ?: CreditMarketingInfo()
}
