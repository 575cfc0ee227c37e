/*
 * Adapts a single price string to the FilterValue interface for the price-range widget: the string
 * is exposed as both value and additional, level, top and count report -1, and the value is always
 * visible, never big or a title, and has no parent.
 */
package ua.telviro.ui.products.filter.controller

class PriceFilterValue(private val price: String?) : FilterValue {
    val widgetType = ProductFilterWidget.FilterWidgetType.PRICE_RANGE
    override val isVisible: Boolean
        get() = true
    override val widget: String
        get() {
            return ""
        }
    override var isSelected = false
    override val isBig: Boolean = false
    override val isTitle: Boolean = false
    override val level: Int
        get() {
            return -1
        }
    override val value: String? = price
    override val top: Int
        get() {
            return -1
        }
    override val count: Long
        get() {
            return -1
        }
    override val additional: String? = price
    override val name: String? = null
    override val hasParent: Boolean = false

    /**
     * Returns this same instance rather than a copy, so changing isSelected on the result also
     * changes it on the original.
     */
    override fun cloneFilterValue(): FilterValue {
        return this
    }
}
