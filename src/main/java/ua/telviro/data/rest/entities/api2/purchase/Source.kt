/*
 * Gson-mapped holder for four nullable values under the JSON names shown; a key missing from the
 * JSON leaves its property null.
 */
package ua.telviro.data.rest.entities.api2.purchase

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("client_id")
    val client_id: String?,

    @SerializedName("session_id")
    val session_id: String?,

    @SerializedName("screen")
    val screen: String?,
)
