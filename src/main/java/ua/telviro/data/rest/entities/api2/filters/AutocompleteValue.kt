/*
 * Autocomplete entry read from JSON, with an id for its type, an id for its value, a label and a
 * count.
 */
package ua.telviro.data.rest.entities.api2.filters

import com.google.gson.annotations.SerializedName

/**
 * Snake_case keys map to camelCase properties, except doc_count, which keeps the wire name.
 */
data class AutocompleteValue(@SerializedName("type_id")
                             var typeId: String? = null,
                             @SerializedName("value_id")
                             var valueId: String? = null,
                             var label: String? = null,
                             @SerializedName("doc_count")
                             var doc_count: Int = 0)
