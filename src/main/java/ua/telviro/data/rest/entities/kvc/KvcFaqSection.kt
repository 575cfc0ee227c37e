/*
 * Gson model of a FAQ section: an optional title above a list of question-and-answer items.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcFaqSection(
    @SerializedName("type")
    override val type: String = "faq",

    @SerializedName("title")
    override val title: String?,

    @SerializedName("items")
    val items: List<KvcFaqItem>
) : KvcSection()
