/*
 * Request body holding one non-null event id string.
 */
package com.bank.data.network.model.push

data class MobilePushRequestBody(
    val eventId: String
)
