/*
 * Converts a nullable stored card limit into a non-null domain Limit.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.Limit

data class LimitRoom(
    val typeId: Long?,
    val typeName: String?,
    val currencyISO: String?,
    val currencyCode: String?,
    val valueCount: Long?,
    val valueCountMax: Double?,
    val valueAmount: Double?,
    val valueAmountMax: Double?,
) : DomainMapper<Limit> {
    /**
     * Each null becomes zero or an empty string, so an all-null row yields typeId 0, valueAmount
     * 0.0 and empty names.
     */
    override fun mapToDomainModel(): Limit = Limit(
        typeId ?: 0L,
        typeName.orEmpty(),
        currencyISO.orEmpty(),
        currencyCode.orEmpty(),
        valueCount ?: 0L,
        valueCountMax ?: 0.0,
        valueAmount ?: 0.0,
        valueAmountMax ?: 0.0,
    )
}
