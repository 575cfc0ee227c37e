/*
 * Returns a new array of seventeen column names on each call, so a caller can change its copy
 * without affecting later calls.
 */
package com.bank

object PushDeviceColumns {
    @JvmStatic
    fun getColumnNames(): Array<String> = arrayOf(
        "row_id",
        "timeStamp",
        "deviceId",
        "externalUserId",
        "pushToken",
        "pushSubscribed",
        "category",
        "osType",
        "osVersion",
        "deviceModel",
        "appVersion",
        "languageCode",
        "timeZone",
        "advertisingId",
        "synchronizedWithBackend",
        "phone",
        "email"
    )
}
