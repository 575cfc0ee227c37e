/*
 * Holds one entry of a card layout's list: a required title and icon, with text optional and null
 * when absent.
 */
package ua.telviro.data.rest.entities.api2.freebank.card

import com.google.gson.annotations.SerializedName

data class CardFeature(
    @SerializedName("title")
    val title: String,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("icon")
    val icon: FeatureImage
)
