/*
 * Sends a public key, certificate data, content and device info; callers may omit comment.
 */
package com.bank.data.network.model.onboarding

data class SendCertPubKeyRequest (
    val public_key: String,
    val base64_sert_data: String,
    val content: String,
    val deviceInfo: DeviceInfoRequest,
    val comment: String = "",
)
