/*
 * Wraps device information as the only field of a location request body.
 */
package com.bank.data.network.model.onboarding

data class LocationRequest(
    val deviceInfo: DeviceInfoRequest
)
