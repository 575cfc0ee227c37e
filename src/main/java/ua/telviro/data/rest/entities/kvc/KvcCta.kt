/*
 * Gson model of a call-to-action block; the hyphenated JSON key button-text is mapped onto
 * buttonText.
 */
package ua.telviro.data.rest.entities.kvc

import com.google.gson.annotations.SerializedName

data class KvcCta(
    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("button-text")
    val buttonText: String
)
