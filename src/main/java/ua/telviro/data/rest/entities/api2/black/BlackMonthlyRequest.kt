/*
 * Gson request body that sends its type value under the JSON key item.
 */
package ua.telviro.data.rest.entities.api2.black

import com.google.gson.annotations.SerializedName

data class BlackMonthlyRequest(

    @SerializedName("item")
    val type: String
)
