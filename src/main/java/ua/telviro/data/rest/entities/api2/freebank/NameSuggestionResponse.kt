/*
 * Name-suggestion reply: an action value plus an optional uuid and optional name parts. The name
 * parts use the same hyphenated keys as NameSuggestRequest.
 */
package ua.telviro.data.rest.entities.api2.freebank

import com.google.gson.annotations.SerializedName

data class NameSuggestionResponse(
        @SerializedName("action") val action: NameSuggestAction,
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("last-name") val lastName: String? = null,
        @SerializedName("first-name") val firstName: String? = null,
        @SerializedName("middle-name") val middleName: String? = null
)
