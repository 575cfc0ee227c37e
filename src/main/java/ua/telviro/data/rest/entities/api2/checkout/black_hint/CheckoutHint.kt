/*
 * Describes one checkout hint by its colors, emoji, title and subtitle. Gson maps the hyphenated
 * JSON keys onto the color fields, and Parceler builds the object through its constructor in BEAN
 * mode.
 */
package ua.telviro.data.rest.entities.api2.checkout.black_hint

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
data class CheckoutHint @ParcelConstructor constructor(
    @SerializedName("background-color")
    val backgroundColor: String?,
    val emoji: String?,
    val subtitle: String?,
    @SerializedName("text-color")
    val textColor: String?,
    val title: String?
){

}
