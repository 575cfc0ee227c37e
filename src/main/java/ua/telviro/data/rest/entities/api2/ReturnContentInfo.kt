/*
 * Carries the JSON "return-type" map, which Gson fills through its SerializedName key, together
 * with the NONRETURNABLE string constant.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.util.HashMap

@StabilityInferred(parameters = 0)
data class ReturnContentInfo(
    @JvmField
    @SerializedName("return-type")
    var returnType: HashMap<String, String>? = null,
) {
    companion object {
        const val NONRETURNABLE = "nonreturnable"
    }
}
