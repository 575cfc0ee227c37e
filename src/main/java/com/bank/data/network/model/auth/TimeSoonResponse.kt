/*
 * Holds one ordered title and value entry and maps it field for field into TimeCallDataDomain.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.get_data_call.TimeCallDataDomain

data class TimeSoonResponse(
    val order: Int,
    val title: String,
    val value: String
): DomainMapper<TimeCallDataDomain> {
    override fun mapToDomainModel(): TimeCallDataDomain {
        // Named arguments keep the two String fields from being swapped.
        return TimeCallDataDomain(
            order = order,
            title = title,
            value = value
        )
    }

}
