package ua.telviro.data.rest.entities.api2.search

/**
 * A row of the search suggestion list; its type picks the row layout.
 */
interface ISearchItem {
    val type: Int?

    companion object {
        const val TYPE_SUGGEST = 0
        const val TYPE_HISTORY = 1
        const val TYPE_HEADER = 2
    }
}
