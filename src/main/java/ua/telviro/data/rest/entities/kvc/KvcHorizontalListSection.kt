/*
 * KvcSection subtype holding an optional title and a list of KvcHorizontalItem entries.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcHorizontalListSection(
    @SerializedName("type") override val type: String = "horizontal-list",
    @SerializedName("title") override val title: String?,
    @SerializedName("items") val items: List<KvcHorizontalItem>
) : KvcSection()
