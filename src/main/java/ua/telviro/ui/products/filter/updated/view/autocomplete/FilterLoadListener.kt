/*
 * Callback given to the list's setScrollListener; loadMore asks for the next page.
 */
package ua.telviro.ui.products.filter.updated.view.autocomplete

interface FilterLoadListener {
    fun loadMore()
}
