/*
 * Holds an inbox message and compares messages by id, device id and occurred date.
 */
package com.bank

// The status of every message is InboxStatus.OPENED.
class InboxMessage(
    val id: String,
    val deviceId: String,
    val occurredDate: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InboxMessage) return false

        return id == other.id &&
                deviceId == other.deviceId &&
                occurredDate == other.occurredDate
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + occurredDate.hashCode()
        // The status term is the same for every instance. It shifts every hash by the same amount
        // and keeps hashes consistent with equals, which ignores status.
        result = 31 * result + InboxStatus.OPENED.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name is AppInboxMessageDb, and the status shown is always OPENED.
        return "AppInboxMessageDb(id=$id, deviceId=$deviceId, occurredDate=$occurredDate, status=${InboxStatus.OPENED})"
    }
}
