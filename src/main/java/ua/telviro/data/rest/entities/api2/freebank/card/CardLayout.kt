/*
 * Gathers a card screen from JSON: the rich-title string, one image, one button and the feature
 * list in JSON order; the hyphenated key needs SerializedName.
 */
package ua.telviro.data.rest.entities.api2.freebank.card

import com.google.gson.annotations.SerializedName

data class CardLayout(
    @SerializedName("rich-title")
    val richTitle: String,

    @SerializedName("image")
    val image: FeatureImage,

    @SerializedName("button")
    val button: CardButton,

    @SerializedName("list")
    val list: List<CardFeature>
)
