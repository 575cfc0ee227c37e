/*
 * Gson matches these constants to the hyphenated action strings in a name-suggestion response.
 */
package ua.telviro.data.rest.entities.api2.freebank

import com.google.gson.annotations.SerializedName

enum class NameSuggestAction {
    @SerializedName("suggest-nothing") SUGGEST_NOTHING,
    @SerializedName("suggest-review-input") SUGGEST_REVIEW_INPUT,
    @SerializedName("suggest-show") SUGGEST_SHOW
}
