/*
 * Holds the time slot list that TimeCallResponse maps into the domain model.
 */
package com.bank.data.network.model.get_call_date

data class TimeCallResponseDataList(
    val time_slots: List<TimeCallResponseData>,
)
