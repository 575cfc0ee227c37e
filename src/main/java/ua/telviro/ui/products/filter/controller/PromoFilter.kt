/*
 * A filter registered under the name "sort" that carries only a sort order, which starts as
 * popularity. Reset does nothing and isSet is hard-wired to false, so this filter never reports
 * itself as active. Equality and hash code combine the base filter's state with the order.
 */
package ua.telviro.ui.products.filter.controller

class PromoFilter : Filter(FILTER_NAME) {

    var order = FilterController.Order.POPULARITY

    override fun reset() {}

    override val isSet: Boolean get() {
        return false
    }

    override fun equals(other: Any?): Boolean {
        // Requires the exact same class, so a subclass instance never equals a PromoFilter.
        if (other != null && PromoFilter::class.java == other.javaClass) {
            if (!super.equals(other)) return false
            val storeFilter = other as PromoFilter
            return if (order != storeFilter.order) false else true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    companion object {
        private const val FILTER_NAME = "sort"
    }
}
