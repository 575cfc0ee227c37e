/*
 * Gson model of a section that shows statistic items under an optional title, with "grid-stats" as
 * its default type.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcGridStatsSection(
    @SerializedName("type")
    override val type: String = "grid-stats",

    @SerializedName("title")
    override val title: String?,

    @SerializedName("items")
    val items: List<KvcStatItem>
) : KvcSection()
