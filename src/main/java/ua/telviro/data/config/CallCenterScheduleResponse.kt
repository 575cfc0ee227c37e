/*
 * Wraps the optional call-centre schedule that Gson reads from JSON.
 */
package ua.telviro.data.config

import com.google.gson.annotations.SerializedName

data class CallCenterScheduleResponse(
        @SerializedName("cc-schedule")
        val callCenterSchedule: CallCenterSchedule?
) {
}
