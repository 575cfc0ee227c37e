/*
 * Declares the callbacks a screen implements to receive items, filters and selection changes, and
 * to show progress, errors or an item, or to close.
 */
package com.bank

interface ScreenCallbacks2 {

    fun setItems(items: LinkedHashSet<*>)

    fun getSelectedItems(): Set<Re0>

    fun setFilters(filters: Set<GW>)

    fun clearSelection()

    fun reset()

    fun refresh()

    fun onRetry()

    fun onBack()

    fun showProgress()

    fun showError(error: nF)

    fun hide()

    fun showItem(screen: ReflectionVisibility)

    fun dismiss()
}
