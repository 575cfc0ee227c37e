/*
 * Token request with device details; partnerClientUid is null when omitted.
 */
package com.bank.data.network.model.auth

import com.bank.data.network.model.onboarding.DeviceInfoRequest

data class GetAccessTokenRequest(
    val deviceInfo: DeviceInfoRequest,
    val partnerClientUid: String? = null
)
