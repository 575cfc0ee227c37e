/*
 * IdNameFilter variant for price that also holds integer bounds set through its constructor.
 * Toggling never deselects and syncing against the data source is switched off, so price values
 * stay selected even when no item has them.
 */
package ua.telviro.ui.products.filter.controller

import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem

class MinMaxPriceFilter : IdNameFilter<FilterItem> {

    @JvmField
    var minPrice: Int = 0
    @JvmField
    var maxPrice: Int = 0

    constructor(type: String?) : super(type)
    constructor(type: String?, list: List<FilterItem>?) : super(type, list)

    constructor(type: String?, minPrice: Int, maxPrice: Int, list: List<FilterItem>?) : super(type, list) {
        this.minPrice = minPrice
        this.maxPrice = maxPrice
    }

    fun remove(value: String) {
        if (mValues.contains(value)) {
            mValues.remove(value)
        }
        mSummaryCache = null
    }

    /**
     * Moves the value to the end of the selection, so repeated calls keep it selected.
     */
    override fun toggle(value: String) {
        if (mValues.contains(value)) {
            mValues.remove(value)
        }
        mValues.add(value)
        mSummaryCache = null
    }

    // disabling for price filter
    override fun updateSelectedIncorrectValues(): Boolean = false
}
