/*
 * Response that carries API errors next to a list of time slots, and turns those slots into a
 * TimeCallDomain.
 */
package com.bank.data.network.model.get_call_date

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.get_data_call.TimeCallDomain

data class TimeCallResponse(
    override val errors: List<ErrorApi>?,
    val data: TimeCallResponseDataList,
) : BaseResponse(), DomainMapper<TimeCallDomain> {

    /**
     * Maps each slot through its own mapper and keeps the list order; an empty slot list gives an
     * empty domain list.
     */
    override fun mapToDomainModel(): TimeCallDomain = TimeCallDomain(
        data.time_slots.map { it.mapToDomainModel() }
    )
}
