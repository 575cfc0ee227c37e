/*
 * Called by the footer after either column-count button is pressed.
 */
package ua.telviro.ui.products.filter.updated

interface ClearFilterCallback {
    fun clearFilterView()
}
