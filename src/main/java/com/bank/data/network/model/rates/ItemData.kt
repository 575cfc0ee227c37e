/*
 * Carries one rate entry's display strings and order, mapping them to the Item domain model.
 */
package com.bank.data.network.model.rates

import com.bank.data.common.DomainMapper
import com.bank.domain.model.rates.Item

data class ItemData(
    val title: String?,
    val buy: String?,
    val sale: String?,
    val icon: String?,
    val currencySymbol: String?,
    val activeFlag: String?,
    val passiveFlag: String?,
    val order: Int?
): DomainMapper<Item> {
    /**
     * Every null string becomes an empty string, so Item gets no null text from these fields; only
     * order is passed on still nullable.
     */
    override fun mapToDomainModel(): Item = Item(
        title.orEmpty(),
        buy.orEmpty(),
        sale.orEmpty(),
        icon.orEmpty(),
        currencySymbol.orEmpty(),
        activeFlag.orEmpty(),
        passiveFlag.orEmpty(),
        order
    )
}
