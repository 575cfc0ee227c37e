/*
 * Holds five nullable strings that Gson reads, with hyphenated keys for the two color fields, and
 * that Parceler parcels in declaration order.
 */
package ua.telviro.data.rest.entities.api2.checkout.black_hint

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
data class BlackHint @ParcelConstructor constructor(
    @SerializedName("background-color") val backgroundColor: String?,
    val emoji: String?,
    val subtitle: String?,
    @SerializedName("text-color") val textColor: String?,
    val title: String?,
)
