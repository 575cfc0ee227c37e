/*
 * Holds a currency exchange limit as it arrives from the network, with every property nullable,
 * and converts it into a domain GovExchangeLimit in which nulls are replaced by defaults. Only url
 * can still be null after mapping.
 */
package com.bank.data.network.model.limits

import com.bank.data.common.DomainMapper
import com.bank.domain.model.limits.GovExchangeLimit

data class GovExchangeLimitData(
    val typeLimit: String?,
    val textDescription: String?,
    val currencyExchangeCode: String?,
    val currencyExchangeISO: String?,
    val restrictiveLimitDescription: String?,
    val restrictiveLimit: Double?,
    val restOfLimit: Double?,
    val isPossibleBuy: Boolean?,
    val isPossibleSell: Boolean?,
    val restrictiveLimitPeriodDescription: String?,
    val url: String?,
    val order: Int?,
    val nameConfig: String?

) : DomainMapper<GovExchangeLimit> {
    override fun mapToDomainModel(): GovExchangeLimit {
        // Null strings become empty strings through orEmpty, null amounts become 0.0, null flags
        // become false and a null order becomes 0. For example, restrictiveLimit = null with
        // restOfLimit = 150.0 maps to 0.0 and 150.0. url is the only property passed through
        // without a default.
        return GovExchangeLimit(
            typeLimit = typeLimit.orEmpty(),
            textDescription = textDescription.orEmpty(),
            currencyExchangeCode = currencyExchangeCode.orEmpty(),
            currencyExchangeISO = currencyExchangeISO.orEmpty(),
            restrictiveLimitDescription = restrictiveLimitDescription.orEmpty(),
            restrictiveLimitPeriodDescription = restrictiveLimitPeriodDescription.orEmpty(),
            restrictiveLimit = restrictiveLimit ?: 0.0,
            restOfLimit = restOfLimit ?: 0.0,
            isPossibleBuy = isPossibleBuy ?: false,
            isPossibleSell = isPossibleSell ?: false,
            url = url,
            order = order ?: 0,
            nameConfig = nameConfig.orEmpty()
        )
    }
}
