/*
 * Holds a card's balance amounts, filled by Gson from the snake_case JSON keys named in the
 * annotations, and parcelable so it can be passed between Android components.
 */
package ua.telviro.data.rest.entities.api2.freebank.card.balance

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every amount field is a nullable Int, so callers must handle null for each of them.
 */
@Parcelize
data class NortazoCardBalance(
    @SerializedName("bank_pan_id") val bankPanId: String,
    @SerializedName("uah_credit_max") val uahCreditMax: Int?,
    @SerializedName("uah_credit_now") val uahCreditNow: Int?,
    @SerializedName("uah_own_now") val uahOwnNow: Int?,
    @SerializedName("uah_total_now") val uahTotalNow: Int?
) : Parcelable
