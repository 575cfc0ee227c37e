/*
 * Converts a nullable promo code check payload into the domain CheckPromoCodeInfo.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.CheckPromoCodeInfo

data class CheckPromoCodeInfoData(
    val result: String?,
    val promoCodeCode: String?,
    val promoCodeID: Int?,
    val bonusRate: Double?,
    val promoCodeStatus: Boolean?,
    val promoCodeText: String?
) : DomainMapper<CheckPromoCodeInfo> {
    /**
     * Arguments are positional, so their order must match the CheckPromoCodeInfo constructor;
     * nulls become empty text, 0, 0.0 or false.
     */
    override fun mapToDomainModel(): CheckPromoCodeInfo {
        return CheckPromoCodeInfo(
            result.orEmpty(),
            promoCodeCode.orEmpty(),
            promoCodeID ?: 0,
            bonusRate ?: 0.0,
            promoCodeStatus ?: false,
            promoCodeText.orEmpty()
        )
    }
}
