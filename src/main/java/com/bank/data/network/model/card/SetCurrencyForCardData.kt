/*
 * Maps the currency payload's result to a CurrencyCard; a null result is passed through as it is.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.CurrencyCard

data class SetCurrencyForCardData(
    val result: String?,
):DomainMapper<CurrencyCard>{
    override fun mapToDomainModel(): CurrencyCard = CurrencyCard(result)
}
