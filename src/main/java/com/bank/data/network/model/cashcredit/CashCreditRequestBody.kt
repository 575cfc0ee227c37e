/*
 * Request payload for cash credit calls. Every property is nullable and defaults to null, so a
 * caller sets only the fields its current step uses and leaves the rest unset.
 */
package com.bank.data.network.model.cashcredit

import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.LivingInfoDomain

data class CashCreditRequestBody(
    val step: String? = null,
    val orderId: String? = null,
    val type: String? = null,
    val email: String? = null,
    val confirm: Boolean? = null,
    val fields: List<Field>? = null,
    val deviceInfo: DeviceInfoDomain? = null,
    val content: String? = null,
    val choiceProduct: Product? = null,
    val submit_amount: String? = null,
    val term: String? = null,
    val living_info: LivingInfoDomain? = null,
    val base64CertData: String? = null,
    val publicKey: String? = null
)
