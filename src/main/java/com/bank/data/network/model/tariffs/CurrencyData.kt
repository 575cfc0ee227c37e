/*
 * Maps a nullable currency entry to a domain Currency, with an empty name and order 0 when fields
 * are missing.
 */
package com.bank.data.network.model.tariffs

import com.bank.data.common.DomainMapper
import com.bank.domain.model.triffs.Currency

data class CurrencyData(
    val currency: String?,
    val order: Int?,
) : DomainMapper<Currency> {

    override fun mapToDomainModel(): Currency {
        return Currency(
            currency = currency.orEmpty(),
            order = order ?: 0,
        )
    }
}
