/*
 * Gson model that wraps the "checkout-result" JSON object as a string map; it is null when that
 * key is absent.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class CheckoutResultContentInfo (
    @JvmField
    @SerializedName("checkout-result")
    var infoType: HashMap<String, String>? = null
)
