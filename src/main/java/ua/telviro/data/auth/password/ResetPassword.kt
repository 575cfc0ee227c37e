/*
 * Password-reset payload; Gson writes passwordConfirm under the JSON key password-confirm.
 */
package ua.telviro.data.auth.password

import com.google.gson.annotations.SerializedName

data class ResetPassword(
    val otp: String,
    val password: String,
    @SerializedName("password-confirm") val passwordConfirm: String,
)
