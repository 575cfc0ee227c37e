package ua.telviro.data.rest.entities.api2.search

/**
 * A titled section header of the suggestion list, with an optional button text.
 */
data class SuggestHeader(
    val label: String?,
    val buttonText: String? = null,
) : ISearchItem {
    override val type: Int?
        get() = ISearchItem.TYPE_HEADER
}
