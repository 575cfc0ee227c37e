/*
 * Parcelable holder for an OTP error whose message defaults to null.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpError (
    val message: String? = null
) : Parcelable
