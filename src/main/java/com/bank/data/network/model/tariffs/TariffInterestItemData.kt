/*
 * Holds one interest band from the network and maps it to the domain TariffInterestItem.
 */
package com.bank.data.network.model.tariffs

import com.bank.data.common.DomainMapper
import com.bank.domain.model.triffs.TariffInterestItem

data class TariffInterestItemData(
    val interest: Double?,
    val lowerBoundAmount: Int?,
    val upperBoundAmount: Long?,
) : DomainMapper<TariffInterestItem> {
    override fun mapToDomainModel(): TariffInterestItem {
        // A missing upper bound defaults to 9999999999999L, while missing interest and lower bound
        // default to zero.
        return TariffInterestItem(
            interest ?: 0.0,
            lowerBoundAmount ?: 0,
            upperBoundAmount ?: 9999999999999L,
        )
    }
}
