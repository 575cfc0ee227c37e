/*
 * Holds the body of a login or SMS-code request, with Gson mapping the name and reCAPTCHA fields
 * to hyphenated JSON keys. Every field is nullable and defaults to null, and each companion
 * factory sets only the fields one flow uses, so callers pick a factory rather than filling the
 * object by hand.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

/**
 * @param recaptchaResponse A one-time reCAPTCHA token that is used to verify that a request was from a real user.
 */
data class LoginData(
    var phone: String? = null,
    var otp: Int? = null,
    var email: String? = null,
    var password: String? = null,
    var referral: String? = null,
    var oauth: SocialLogin? = null,
    @SerializedName("first-name")
    var firstName: String? = null,
    @SerializedName("last-name")
    var lastName: String? = null,
    @SerializedName("g-recaptcha-response")
    var recaptchaResponse: String? = null
) {
    companion object {
        fun requestSMS(phone: String) = LoginData(phone = phone)

        /**
         * Adds the one-time reCAPTCHA token to a phone-only request; otp and every other field
         * stay null.
         */
        fun requestSMSWithToken(phone: String, token: String) = LoginData(
            phone = phone, recaptchaResponse = token
        )

        /**
         * Email login carries no phone or otp, and referral is passed through even when null.
         */
        fun loginByEmail(email: String, password: String, referral: String?) =
            LoginData(
                email = email,
                password = password,
                referral = referral
            )

        /**
         * Carries both email and phone but leaves otp and password null.
         */
        fun requestReferralSMS(
            email: String,
            phone: String,
            referral: String?
        ) =
            LoginData(email = email, phone = phone, referral = referral)

        fun requestReferralSMSWithToken(
            email: String,
            phone: String,
            referral: String?,
            token: String,
        ) =
            LoginData(
                email = email, phone = phone, referral = referral, recaptchaResponse = token
            )

        /**
         * otp is nullable here, so a missing code is passed through as null rather than rejected.
         */
        fun loginBySms(
            phone: String,
            otp: Int?,
            referral: String?
        ) = LoginData(phone = phone, otp = otp, referral = referral)

        /**
         * Joins the phone and otp with a SocialLogin in oauth and optional names; password stays
         * null.
         */
        fun loginBySmsWithSocial(
            phone: String,
            otp: Int?,
            email: String,
            social: SocialLogin,
            referral: String?,
            firstName: String?,
            lastName: String?
        ) = LoginData(
            phone = phone,
            otp = otp,
            email = email,
            oauth = social,
            referral = referral,
            firstName = firstName,
            lastName = lastName
        )

        /**
         * The only factory that fills both the email-password pair and the phone-otp pair in one
         * body.
         */
        fun loginBySmsWithEmail(
            email: String,
            password: String,
            phone: String,
            otp: Int?,
            referral: String?
        ) =
            LoginData(phone = phone, otp = otp, email = email, password = password, referral = referral)

    }
}
