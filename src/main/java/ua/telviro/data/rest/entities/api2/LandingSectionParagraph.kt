/*
 * Gson model of a paragraph section with title, subtitle, text, width and theme, read from
 * hyphenated JSON keys where annotated.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class LandingSectionParagraph : LandingBaseSection() {
    @JvmField
    var title: String? = null

    @JvmField
    @SerializedName("sub-title")
    var subTitle: String? = null

    @JvmField
    var text: String? = null

    /**
     * Kept as a raw string; nothing here parses it.
     */
    @JvmField
    @SerializedName("max-width")
    var maxWidth: String? = null

    @JvmField
    var theme: Theme? = null
}
