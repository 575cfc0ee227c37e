/*
 * Gson model of one suboption, mapping hyphenated keys to a code, payment count, Schedule list and
 * integer amount.
 */
package ua.telviro.data.rest.entities.api2.checkout.bnpl

import com.google.gson.annotations.SerializedName

data class BnplSuboption(
    @SerializedName("bnpl-code")
    val bnplCode: String,
    @SerializedName("num-payments")
    val numPayments: Int,
    @SerializedName("schedule")
    val schedule: List<Schedule>,
    @SerializedName("uah-payment")
    val uahPayment: Int,
)
