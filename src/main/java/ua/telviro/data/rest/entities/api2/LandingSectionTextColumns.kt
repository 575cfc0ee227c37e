/*
 * Gson model of a text-column section: a width string, a theme and a list of Item columns.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class LandingSectionTextColumns : LandingBaseSection() {
    @JvmField
    @SerializedName("max-width")
    var width: String? = null

    @JvmField
    var theme: Theme? = null

    @JvmField
    var items: List<Item>? = null

    /**
     * Nested type so each entry of the items array deserializes into a title and text.
     */
    @StabilityInferred(parameters = 0)
    class Item {
        @JvmField
        var title: String? = null
        @JvmField
        var text: String? = null
    }
}
