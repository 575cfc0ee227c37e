/*
 * IdNameFilter variant for menu items: names come from the label, only top-level items are big,
 * opposite to the base, none is a title, and visibility follows each item's visible flag.
 */
package ua.telviro.ui.products.filter.controller

import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem

class MenuFilter : IdNameFilter<FilterItem> {

    constructor(type: String?) : super(type)
    constructor(type: String?, list: List<FilterItem>?) : super(type, list)

    override fun getName(filterItem: FilterItem): String? = filterItem.label
    override fun isBig(filterItem: FilterItem): Boolean = filterItem.parent == null
    override fun isTitle(filterItem: FilterItem): Boolean = false
    override fun isVisible(filterItem: FilterItem): Boolean = filterItem.visible
}
