package com.bank.domain.model.transferfromanycard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * RSA public key parts the card fields are encrypted with; empty when the server sent none.
 */
@Parcelize
data class RsaKeyValue(
    val exponent: String = "",
    val modulus: String = ""
) : Parcelable
