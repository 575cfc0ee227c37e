/*
 * Maps color filter items to a display name (label), a request value (value, or "" when it is
 * null) and an extra string holding the color int.
 */
package ua.telviro.ui.products.filter.controller

import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem

class ColorFilter : IdNameFilter<FilterItem> {
    constructor(key: String?) : super(key)

    constructor(key: String?, data: List<FilterItem?>?) : super(key, data as List<FilterItem>?)

    override fun getName(item: FilterItem): String? {
        return item.label
    }

    override fun getValue(item: FilterItem): String {
        return item.value ?: ""
    }

    /**
     * Int.MAX_VALUE in mColor marks an item with no color, which yields null.
     */
    override fun getAdditional(item: FilterItem): String? {
        return if (item.mColor != Int.MAX_VALUE) item.mColor.toString() else null
    }
}
