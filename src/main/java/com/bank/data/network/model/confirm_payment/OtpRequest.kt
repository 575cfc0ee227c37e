/*
 * Request body that carries a one-time password as a single string field.
 */
package com.bank.data.network.model.confirm_payment

data class OtpRequest(
    val otp: String
)
