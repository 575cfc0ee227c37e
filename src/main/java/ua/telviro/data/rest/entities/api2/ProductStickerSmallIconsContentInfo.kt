/*
 * Gson model for "sticker-icons-small": a nullable map from key to icon entry, each holding
 * optional png, alt and description strings.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ProductStickerSmallIconsContentInfo(
    @JvmField
    @SerializedName("sticker-icons-small")
    val infoType: HashMap<String, StickerIcons>?
) {
    data class StickerIcons(
        @JvmField
        var png: String? = null,
        var alt: String? = null,
        var description: String? = null,
    )
}
