/*
 * Gson model mapping the "sticker-icons" object to a map of keyed icon entries, each with optional
 * png, alt and description strings.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ProductStickerIconsContentInfo(
    @JvmField
    @SerializedName("sticker-icons")
    var infoType: HashMap<String, StickerIcons>? = null
) {
    data class StickerIcons(
        @JvmField
        var png: String? = null,
        var alt: String? = null,
        @JvmField
        var description: String? = null,
    )
}
