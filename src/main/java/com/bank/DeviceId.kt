/*
 * Holds a device's identity and contact details, and builds a combined id string from the body and
 * suffix.
 */
package com.bank

data class DeviceId(
    val idBody: String,
    val idSuffix: String?,
    val externalId: String?,
    val mode: DeviceMode,
    val email: String?,
    val phone: String?
) {

    /**
     * Computed once at construction: body "abc" with suffix "x" gives "abc:x", and a null suffix
     * gives "abc".
     */
    val fullId: String = buildString {
        append(idBody)
        idSuffix?.let {
            append(":")
            append(idSuffix)
        }
    }

    companion object
}
