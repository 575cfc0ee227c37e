/*
 * Holds one timer section of a payment-done landing page, which Gson reads from hyphen-named JSON
 * keys.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class TimerSection(
        @SerializedName("image-url")
        val imageUrl: String?,
        @SerializedName("timer-to-dt")
        val timerToDt: Date?,
        @SerializedName("title-text")
        val titleText: String?,
        @SerializedName("descr-text")
        val descrText: String?,
        @SerializedName("timer-text")
        val timerText: String?
) : BasePaymentDoneLandingSection()
