/*
 * IdNameFilter variant that names items by their mName field instead of the label; values map as
 * in the base, null becoming an empty string.
 */
package ua.telviro.ui.products.filter.controller

import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem

class InvisibleFilter : IdNameFilter<FilterItem> {

    constructor(type: String?) : super(type)
    constructor(type: String?, list: List<FilterItem>?) : super(type, list)

    override fun getName(filterItem: FilterItem): String? = filterItem.mName

    override fun getValue(filterItem: FilterItem): String {
        return filterItem.value ?: ""
    }
}
