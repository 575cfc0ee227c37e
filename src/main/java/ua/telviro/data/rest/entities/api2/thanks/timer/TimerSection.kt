/*
 * Gson-mapped section of the payment-done landing for a countdown: image, title, description and
 * timer caption, plus the target moment read from "timer-to-dt" as a Date.
 */
package ua.telviro.data.rest.entities.api2.thanks.timer

import com.google.gson.annotations.SerializedName
import java.util.Date
import ua.telviro.data.rest.entities.api2.thanks.BasePaymentDoneLandingSection

data class TimerSection(
    @SerializedName("image-url") val imageUrl: String?,
    @SerializedName("timer-to-dt") val timerToDt: Date?,
    @SerializedName("title-text") val titleText: String?,
    @SerializedName("descr-text") val descrText: String?,
    @SerializedName("timer-text") val timerText: String?,
) : BasePaymentDoneLandingSection()
