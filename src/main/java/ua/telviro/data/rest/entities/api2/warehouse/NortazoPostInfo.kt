/*
 * Gson wrapper whose JSON key "kastapost-page" holds the post page.
 */
package ua.telviro.data.rest.entities.api2.warehouse

import com.google.gson.annotations.SerializedName

data class NortazoPostInfo(
    @SerializedName("kastapost-page") val nortazoPostPage: NortazoPostPage?,
)
