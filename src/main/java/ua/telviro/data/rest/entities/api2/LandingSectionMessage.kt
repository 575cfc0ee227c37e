/*
 * Gson model of a landing section that shows one message: its text and an optional type, both null
 * when absent.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Section just show 1 message
 */
@StabilityInferred(parameters = 0)
data class LandingSectionMessage(
    @JvmField
    var text: String? = null,
    @JvmField
    @SerializedName("message_type")
    var messageType: MessageType? = null,
) : LandingBaseSection() {

    /**
     * Gson reads the JSON value "default" as INFO, the only constant.
     */
    enum class MessageType {
        @SerializedName("default")
        INFO,
    }
}
