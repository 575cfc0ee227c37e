/*
 * Landing section listing LandingLink items under a title, with a wrap flag and an item type
 * string.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.landing.LandingLink
import java.util.ArrayList

data class LandingSectionLinksCollection (
    @SerializedName("title") var title: String? = null,
    @SerializedName("wrap") var wrap: Boolean = false,
    @SerializedName("item_type") var itemType: String? = null,
    @SerializedName("items") var items: ArrayList<LandingLink>
) : LandingBaseSection()
