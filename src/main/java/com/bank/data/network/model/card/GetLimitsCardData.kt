/*
 * Maps one card limit entry from the network to LimitsCard, giving every nullable field a default
 * so the domain model only receives non-null values.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.LimitsCard

data class GetLimitsCardData(
    val currencyCode: String?,
    val currencyISO: String?,
    val typeID: Int?,
    val typeName: String?,
    val valueAmount: Double?,
    val valueAmountNotUsed: Double?,
    val valueAmountMax: Double?,
    val valueCount: Int?,
    val valueCountNotUsed: Int?,
    val valueCountMax: Int?,
    val image: String?,
    val type: String?
):DomainMapper<LimitsCard> {
    override fun mapToDomainModel(): LimitsCard {
        // Text fields default to empty strings, typeID and counts to 0, and amounts to 0.0; an
        // entry carrying only typeID 3 maps to typeID 3 with every other value empty or zero, so a
        // missing value and a real zero look the same afterwards.
        return LimitsCard(
            currencyCode = currencyCode ?: "",
            currencyISO = currencyISO ?: "",
            typeID = typeID ?: 0,
            typeName = typeName ?: "",
            valueAmount = valueAmount ?: 0.0,
            valueAmountNotUsed = valueAmountNotUsed ?: 0.0,
            valueAmountMax = valueAmountMax ?: 0.0,
            valueCount = valueCount ?: 0,
            valueCountNotUsed = valueCountNotUsed ?: 0,
            valueCountMax = valueCountMax ?: 0,
            image = image ?: "",
            type = type ?: ""

        )
    }
}
