package com.bank.data.network.model.rates

import com.bank.data.common.DomainMapper
import com.bank.domain.model.rates.Rates

data class GetRatesData(
    val type: String?,
    val name: String?,
    val sourceName: String?,
    val order: Int?,
    val items: List<ItemData>?
): DomainMapper<Rates> {
    /**
     * Null items yield an empty list; other fields stay nullable and
     * unchanged.
     */
    override fun mapToDomainModel(): Rates = Rates(
        this.type,
        this.name,
        this.sourceName,
        this.order,
        this.items?.map{ it.mapToDomainModel() }.orEmpty()
    )
}
