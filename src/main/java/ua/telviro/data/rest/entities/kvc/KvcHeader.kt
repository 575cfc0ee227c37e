/*
 * Gson model of a header block with title, subtitle, button text and image.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcHeader(
    @SerializedName("title")        val title: String,
    @SerializedName("subtitle")     val subtitle: String,
    @SerializedName("image")        val backgroundImage: String,
    @SerializedName("button-text")  val buttonText: String
)
