/*
 * Immutable data class holding session ids, an index and a start timestamp, compared by value.
 */
package com.bank

data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
