/*
 * A size filter that adapts size items to the shared id-name filter base, supplying each item's
 * label, value and title flag.
 */
package ua.telviro.ui.products.filter.controller

class SizeFilter : IdNameFilter<ProductFilterWidget.FilterItem> {

    constructor(type: String?) : super(type)
    constructor(type: String?, list: List<ProductFilterWidget.FilterItem>?) : super(type, list)

    override fun getName(item: ProductFilterWidget.FilterItem): String? {
        return item.label
    }

    override fun getValue(item: ProductFilterWidget.FilterItem): String {
        // A missing value becomes an empty string, so callers always get a non-null value.
        return item.value ?: ""
    }

    override fun isTitle(item: ProductFilterWidget.FilterItem): Boolean {
        return item.isTitle
    }
}
