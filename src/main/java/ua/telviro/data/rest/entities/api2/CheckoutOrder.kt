/*
 * Describes one checkout order by its tracking number.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutOrder(
    @SerializedName(value = "tracking-number") @JvmField var trackingNumber: String? = null
) : Parcelable
