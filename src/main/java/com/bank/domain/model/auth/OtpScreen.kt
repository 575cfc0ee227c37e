/*
 * Screen model for an OTP step in the AuthScreen hierarchy, carrying optional text, image and
 * design fields.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

/**
 * Every field except stepName defaults to null, so stepName must always be passed explicitly.
 */
data class OtpScreen (
    val dLinkOtp: String? = null,
    val otpType: String? = null,
    val designInfo : DesignInfo? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    override val stepName : String?
) : AuthScreen()
