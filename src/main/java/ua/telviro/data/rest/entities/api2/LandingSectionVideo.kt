/*
 * Gson model of a video section: title, subtitle, video id and theme, with hyphenated keys mapped
 * to camelCase.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class LandingSectionVideo : LandingBaseSection() {
    @JvmField
    var title: String? = null

    @JvmField
    @SerializedName("sub-title")
    var subTitle: String? = null

    @JvmField
    @SerializedName("video-id")
    var videoId: String? = null

    @JvmField
    var theme: Theme? = null
}
