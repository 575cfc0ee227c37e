/*
 * Bundles the inputs sent when asking for the actual step, where only step is non-null.
 */
package com.bank.data.network.model.opencreditcard

import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.limits.Field

/**
 * publicKey and partnerClientUid have no defaults, so every caller must pass them, even as null.
 */
data class OpenCreditCardGetActualStepBody(
    val step: String,
    val orderId: String? = null,
    val type: String? = null,
    val email: String? = null,
    val choiceProduct: ChoiceProduct? = null,
    val base64CertData: String? = null,
    val deviceInfo: DeviceInfoDomain? = null,
    val fields: List<Field>? = null,
    val publicKey: String?,
    val partnerClientUid: String?
)
