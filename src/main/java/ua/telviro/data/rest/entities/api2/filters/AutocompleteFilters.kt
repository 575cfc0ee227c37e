/*
 * Wraps a mutable list of autocomplete values and an optional cursor, null by default.
 */
package ua.telviro.data.rest.entities.api2.filters

data class AutocompleteFilters(var items: ArrayList<AutocompleteValue>, var cursor: String? = null) {
}
