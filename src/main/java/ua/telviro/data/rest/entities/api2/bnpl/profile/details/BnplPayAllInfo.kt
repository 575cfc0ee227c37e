/*
 * Gson fills these fields from hyphenated JSON keys; a missing key leaves a String field null
 * despite its non-null Kotlin type.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.details

import com.google.gson.annotations.SerializedName

data class BnplPayAllInfo(
    @SerializedName("card-pan")
    val cardPan: String,
    @SerializedName("confirm-msg")
    val confirmMsg: String,
    @SerializedName("confirm-no")
    val confirmNo: String,
    @SerializedName("confirm-title")
    val confirmTitle: String,
    @SerializedName("confirm-yes")
    val confirmYes: String,
    @SerializedName("uah")
    val uah: Double
)
