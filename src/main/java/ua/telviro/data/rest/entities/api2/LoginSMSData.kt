/*
 * @JvmOverloads gives Java a phone-only constructor, leaving otp null.
 */
package ua.telviro.data.rest.entities.api2

data class LoginSMSData @JvmOverloads constructor(
    var phone: String,
    var otp: Int? = null
)
