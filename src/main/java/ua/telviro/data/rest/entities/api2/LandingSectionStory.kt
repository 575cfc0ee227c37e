/*
 * Gson model of a story section: a title and an api string, both null when absent.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class LandingSectionStory : LandingBaseSection() {
    @SerializedName("api")
    var api: String? = null
    @SerializedName("title")
    var title: String? = null
}
