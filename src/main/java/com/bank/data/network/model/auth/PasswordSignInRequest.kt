/*
 * Request body for password sign-in that carries only the device information.
 */
package com.bank.data.network.model.auth

import com.bank.data.network.model.onboarding.DeviceInfoRequest

data class PasswordSignInRequest(
    val deviceInfo: DeviceInfoRequest
)
