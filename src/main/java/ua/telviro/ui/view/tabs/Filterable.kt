/*
 * Contract for an object holding a String filter that callers set and read back.
 */
package ua.telviro.ui.view.tabs

interface Filterable {
	fun setFilter(filter: String)
	fun getFilter(): String
}
