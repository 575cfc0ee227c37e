/*
 * Request body pairing device info with acquaInstance, which defaults to 1 unless the caller sets
 * it.
 */
package com.bank.data.network.model.onboarding

data class AcceptRequest(
    val acquaInstance : Int = 1,
    val deviceInfo: DeviceInfoRequest
)
