/*
 * Carries a promo code check reply with API errors and an optional payload mapped to
 * CheckPromoCodeInfo.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.CheckPromoCodeInfo

data class CheckPromoCodeResponse(
    override val errors: List<ErrorApi>?,
    val data: CheckPromoCodeInfoData?
) : BaseResponse(), DomainMapper<CheckPromoCodeInfo> {
    override fun mapToDomainModel(): CheckPromoCodeInfo {
        // A null payload falls back to a default CheckPromoCodeInfo.
        return data?.mapToDomainModel() ?: CheckPromoCodeInfo()
    }
}
