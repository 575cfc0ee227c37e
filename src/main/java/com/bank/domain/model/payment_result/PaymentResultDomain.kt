package com.bank.domain.model.payment_result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Outcome of a payment request: done, or waiting for the user to confirm it by OTP or by the PIN of
 * a card (encrypted with the RSA key given as exponent and modulus). value is the text to show.
 */
sealed class PaymentResultDomain : Parcelable {

    @Parcelize
    data class Success(
        val value: String,
        val result: String
    ) : PaymentResultDomain()

    @Parcelize
    data class AcceptPin(
        val value: String,
        val nameReceiver: String?,
        val pinCardId: Int?,
        val pinCardMask: String?,
        val exponent: String?,
        val modulus: String?,
        val result: String
    ) : PaymentResultDomain()

    @Parcelize
    data class AcceptOTP(
        val value: String,
        val nameReceiver: String?,
        val result: String
    ) : PaymentResultDomain()
}
