/*
 * Adds each given item whose value no receiver entry already has, appending new items in input
 * order.
 */
package ua.telviro.ui.products.filter.controller

import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterValues

fun FilterValues.addValueIfNotContains(productFilter: List<FilterItem>) {
    productFilter.forEach { filterItem ->
        val existingFilterItem = find { it.value == filterItem.value }
        if (existingFilterItem == null) add(filterItem)
    }
}
