/*
 * Holds the chosen sort order as a filter named "sort", starting at POPULARITY. Two instances are
 * equal only when both are exactly OrderFilter (a subclass never matches), the base Filter
 * equality holds and their orders match.
 */
package ua.telviro.ui.products.filter.controller

class OrderFilter : Filter(FILTER_NAME) {

    var order: FilterController.Order = FilterController.Order.POPULARITY

    override fun equals(other: Any?): Boolean {
        if (other != null && OrderFilter::class.java == other.javaClass) {
            if (!super.equals(other)) return false
            val filter = other as OrderFilter?
            return order == filter!!.order
        }
        return false
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes order into the base hash with the usual 31 multiplier, covering the same fields
        // that equals compares.
        result = 31 * result + order.hashCode()
        return result
    }

    override val isSet: Boolean get() {
        return false
    }

    override fun reset() {

    }

    companion object {
        private const val FILTER_NAME = "sort"
    }
}
