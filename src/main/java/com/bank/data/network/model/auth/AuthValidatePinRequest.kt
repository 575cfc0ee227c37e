/*
 * Request body that pairs an entered PIN with the caller's device details.
 */
package com.bank.data.network.model.auth

import com.bank.data.network.model.onboarding.DeviceInfoRequest

data class AuthValidatePinRequest(
    val pin: String,
    val deviceInfo: DeviceInfoRequest
)
