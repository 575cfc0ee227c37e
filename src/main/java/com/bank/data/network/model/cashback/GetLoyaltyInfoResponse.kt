/*
 * Holds a loyalty info reply with its errors and turns its single data object into a domain
 * LoyaltyInfo.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.cashback.LoyaltyInfo

data class GetLoyaltyInfoResponse(
    val data: BounsInfoData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<LoyaltyInfo> {
    override fun mapToDomainModel(): LoyaltyInfo {
        // Missing data falls back to a default-constructed LoyaltyInfo.
        return data?.mapToDomainModel() ?: LoyaltyInfo()
    }
}
