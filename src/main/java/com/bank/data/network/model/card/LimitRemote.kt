/*
 * Carries one card limit as received from the network and maps it two ways. It goes into LimitRoom
 * for the database unchanged, nulls included, or into the domain Limit with defaults for missing
 * values. Both mappings read the same private fields and share no state.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.LimitRoom
import com.bank.domain.model.card.Limit

data class LimitRemote(
    private val typeId: Long?,
    private val typeName: String?,
    private val currencyISO: String?,
    private val currencyCode: String?,
    private val valueCount: Long?,
    private val valueCountMax: Double?,
    private val valueAmount: Double?,
    private val valueAmountMax: Double?
): RoomMapper<LimitRoom>, DomainMapper<Limit> {

    override fun mapToRoomModel(): LimitRoom {
        return LimitRoom(
            typeId = typeId,
            typeName = typeName,
            currencyISO = currencyISO,
            currencyCode = currencyCode,
            valueCount = valueCount,
            valueCountMax = valueCountMax,
            valueAmount = valueAmount,
            valueAmountMax = valueAmountMax
        )
    }

    /**
     * Nulls become 0L, empty strings, 0 or 0.0, so a limit without valueAmount reads as an amount
     * of 0.0.
     */
    override fun mapToDomainModel(): Limit {
        return Limit(
            typeId = typeId ?: 0L,
            typeName = typeName ?: "",
            currencyISO = currencyISO ?: "",
            currencyCode = currencyCode ?: "",
            valueCount = valueCount ?: 0,
            valueCountMax = valueCountMax ?: 0.0,
            valueAmount = valueAmount ?: 0.0,
            valueAmountMax = valueAmountMax ?: 0.0
        )
    }
}
