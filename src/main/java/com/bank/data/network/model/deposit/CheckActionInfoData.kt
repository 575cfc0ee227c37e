/*
 * Maps action-check info from the network into its domain form, with defaults for missing fields.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.CheckActionInfo

data class CheckActionInfoData(
    val bonusRate: Double?,
    val promoCodeCode: String?
) : DomainMapper<CheckActionInfo> {
    /**
     * A null bonusRate becomes 0.0 and a null promo code becomes an empty string.
     */
    override fun mapToDomainModel(): CheckActionInfo {
        return CheckActionInfo(
            bonusRate     = bonusRate ?: 0.0,
            promoCodeCode = promoCodeCode.orEmpty()
        )
    }
}
