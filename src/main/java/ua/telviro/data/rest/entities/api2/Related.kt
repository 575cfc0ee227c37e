/*
 * Gson model of a related entry: a slug, an nsfw flag, and two labels read from label_uk and
 * label_ru.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class Related(
        @SerializedName("slug") val slug: String,
        @SerializedName("nsfw") val nsfw: Boolean,
        @SerializedName("label_uk") val labelUk: String,
        @SerializedName("label_ru") val labelRu: String
)
