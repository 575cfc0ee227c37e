/*
 * Request body holding a date and a time as plain strings, an isSoon flag, and device info.
 */
package com.bank.data.network.model.onboarding

data class CallTimeRequest(
    val date : String,
    val time : String,
    val isSoon : Boolean,
    val deviceInfo: DeviceInfoRequest,
)
