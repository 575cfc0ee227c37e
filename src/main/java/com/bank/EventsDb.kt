/*
 * Groups one device's event records, with an optional external user id.
 */
package com.bank

data class EventsDb(
    val deviceId: String,
    val externalUserId: String?,
    val eventList: List<EventDb>
)
