/*
 * Callback contract for removing one possibly null filter value or clearing all filters.
 */
package ua.telviro.ui.products.filter.updated.interfaces

import ua.telviro.ui.products.filter.controller.FilterValue

interface IRemoveFilterListener {
    fun removeFilter(filterValue: FilterValue?)
    fun clearFilters()
}
