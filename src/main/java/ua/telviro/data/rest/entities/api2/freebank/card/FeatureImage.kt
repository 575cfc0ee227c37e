/*
 * Holds an image as a string read from key png; both CardFeature and CardLayout use it.
 */
package ua.telviro.data.rest.entities.api2.freebank.card

import com.google.gson.annotations.SerializedName

data class FeatureImage(
    @SerializedName("png")
    val png: String
)
