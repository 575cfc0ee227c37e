package com.bank.domain.model.transferfromanycard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A card of another bank entered by the user as the source of a transfer, with what the bank
 * lookup told about it; the verification name, e-mail and phone and the contract id are filled in later.
 */
@Parcelize
data class CardOtherBank(
    val pan: String,
    val cvv: String,
    val expirationYear: String,
    val expirationMonth: String,
    val currency: String?,
    val bankName: String?,
    val bankCountry: String?,
    val bankCity: String?,
    var transferVerifyName: String = "",
    var transferVerifyEmail: String = "",
    var transferVerifyPhoneNumber: String = "",
    var contractId: String = ""
) : Parcelable
