/*
 * Holds the full call-centre schedule text that Gson reads from JSON.
 */
package ua.telviro.data.config

import com.google.gson.annotations.SerializedName

data class CallCenterSchedule(
        @SerializedName("schedule-full")
        val scheduleFull: String?
) {
}
