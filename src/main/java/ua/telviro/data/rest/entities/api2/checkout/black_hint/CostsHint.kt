/*
 * Holds a price both as text and as an integer, with its text color, taken from hyphenated JSON
 * keys.
 */
package ua.telviro.data.rest.entities.api2.checkout.black_hint

import com.google.gson.annotations.SerializedName

data class CostsHint(
    @SerializedName("price-str")
    val priceStr: String,
    @SerializedName("text-color")
    val textColor: String,
    @SerializedName("price-num")
    val priceNum: Int
)
