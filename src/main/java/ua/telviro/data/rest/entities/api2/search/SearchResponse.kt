package ua.telviro.data.rest.entities.api2.search

import com.google.gson.annotations.SerializedName

/**
 * The answer of GET search suggest: the suggestions for the query, and the url to open for the
 * query itself.
 */
class SearchResponse {
    @SerializedName("items")
    var suggestItems: List<SuggestItem>? = null

    var default: String? = null

    var query: String? = null
}
