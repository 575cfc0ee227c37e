/*
 * Wraps a response, pairing the card layout from key layout with a Miniprofiler read from key
 * miniprofiler.
 */
package ua.telviro.data.rest.entities.api2.freebank.card

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.Miniprofiler

data class CardLayoutData(
    @SerializedName("layout")
    val layout: CardLayout,

    @SerializedName("miniprofiler")
    val miniprofiler: Miniprofiler
)
