/*
 * One time slot with its order, title and value, copied field by field into TimeCallDataDomain.
 */
package com.bank.data.network.model.get_call_date

import com.bank.data.common.DomainMapper
import com.bank.domain.model.get_data_call.TimeCallDataDomain

data class TimeCallResponseData(
    val order: Int,
    val title: String,
    val value: String,
) : DomainMapper<TimeCallDataDomain> {

    override fun mapToDomainModel(): TimeCallDataDomain = TimeCallDataDomain(
        order = order,
        title = title,
        value = value
    )
}
