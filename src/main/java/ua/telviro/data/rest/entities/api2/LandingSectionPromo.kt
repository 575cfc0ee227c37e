/*
 * Gson model of a promo banner with an image, a title, a description, a button, bottom text and a
 * theme. Its hyphenated JSON keys map to camelCase fields.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class LandingSectionPromo : LandingBaseSection() {
    @JvmField
    @SerializedName("img-src")
    var imageUrl: String? = null

    @JvmField
    @SerializedName("title-text")
    var titleText: String? = null

    @JvmField
    @SerializedName("description-text")
    var descriptionText: String? = null

    @JvmField
    @SerializedName("button-text")
    var buttonText: String? = null

    /**
     * Read from the "button-link" key.
     */
    @JvmField
    @SerializedName("button-link")
    var buttonUrl: String? = null

    @JvmField
    @SerializedName("bottom-text")
    var bottomText: String? = null

    @JvmField
    var theme: Theme? = null
}
