/*
 * Converts a nullable calculator model from the network into a domain deposit model, replacing
 * each missing value with a default.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.DepositModelDomain

data class CalculatorModelData(
    val currency: String?,
    val currencySymbol: String?,
    val percentMaxRate: Double?,
    val currencyName: String?,
    val ranges: List<TermRangeItemData>?,
    val currencyCode: String?

) : DomainMapper<DepositModelDomain> {
    /**
     * Null strings become empty strings and a missing percentMaxRate becomes 0.0. A null ranges
     * list becomes an empty list, and each range item is mapped through its own mapToDomainModel,
     * keeping list order.
     */
    override fun mapToDomainModel(): DepositModelDomain {
        return DepositModelDomain(
            currency       = currency.orEmpty(),
            currencySymbol = currencySymbol.orEmpty(),
            currencyName   = currencyName.orEmpty(),
            percentMaxRate = percentMaxRate ?: 0.0,
            ranges         = ranges.orEmpty().map { it.mapToDomainModel() },
            currencyCode   = currencyCode.orEmpty()
        )
    }
}
