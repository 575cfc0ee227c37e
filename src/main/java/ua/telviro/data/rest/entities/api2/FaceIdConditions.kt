/*
 * Gson model holding a list of condition entries, an upload permission flag read from "can-upload"
 * and a status text read from "text-status".
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class FaceIdConditions(
    var conditions: List<Conditions>? = null,
    @SerializedName("can-upload")
    var canUpload: Boolean = false,
    @SerializedName("text-status")
    var status: String? = null,
) {

    data class Conditions(
        var name: String? = null,
        var label: String? = null,
        var deeplink: String? = null,
        var flag: Boolean = false,
        var enabled: Boolean = true,
    )

}
