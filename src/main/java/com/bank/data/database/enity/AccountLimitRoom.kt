/*
 * Room-side form of one account limit, converted to the domain Limit with null counts set to 0L
 * and null amounts set to 0.0.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.account.Limit

data class AccountLimitRoom(
    val typeId: Long?,
    val typeName: String?,
    val currencyISO: String?,
    val currencyCode: String?,
    val valueCount: Long?,
    val valueCountMax: Long?,
    val valueAmount: Double?,
    val valueAmountMax: Double?,
) : DomainMapper<Limit> {
    /**
     * The arguments are positional and must follow Limit's constructor order. Because of the
     * defaults, a missing maximum maps to 0 and cannot be told apart from a stored zero limit.
     */
    override fun mapToDomainModel(): Limit {
        return Limit(
            typeId ?: 0L,
            typeName ?: "",
            currencyISO ?: "",
            currencyCode ?: "",
            valueCount ?: 0L,
            valueCountMax ?: 0L,
            valueAmount ?: 0.0,
            valueAmountMax ?: 0.0
        )

    }
}
