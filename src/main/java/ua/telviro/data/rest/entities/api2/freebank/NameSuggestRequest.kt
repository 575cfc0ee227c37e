/*
 * Full name sent for suggestion. Gson writes each non-null part under a hyphenated key.
 */
package ua.telviro.data.rest.entities.api2.freebank

import com.google.gson.annotations.SerializedName

data class NameSuggestRequest(
        @SerializedName("last-name") val lastName: String,
        @SerializedName("first-name") val firstName: String,
        @SerializedName("middle-name") val middleName: String
)
