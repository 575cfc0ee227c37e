/*
 * Price-range filter that passes no name to the base Filter and holds integer lower and upper
 * bounds, which only code in the same module can write.
 */
package ua.telviro.ui.products.filter.controller

class PriceFilter(private val currency: String?) : Filter(null) {
    var minPrice: Int = 0
        internal set
    var maxPrice: Int = 0
        internal set

    override fun equals(other: Any?): Boolean {
        // currency takes no part in equality or hashing, so filters with different currencies but
        // the same bounds are equal whenever the base Filter agrees.
        if (other != null && PriceFilter::class.java == other.javaClass) {
            if (!super.equals(other)) return false
            val that = other as PriceFilter?
            return if (maxPrice != that!!.maxPrice) false else minPrice == that.minPrice
        }
        return false
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + minPrice
        result = 31 * result + maxPrice
        return result
    }

    override val isSet: Boolean get() {
        // Counts as set when the bounds sum above zero, e.g. min 0 and max 500 gives true, while
        // both zero gives false, the state reset returns to.
        return minPrice + maxPrice > 0
    }

    override fun reset() {
        maxPrice = 0
        minPrice = 0
    }
}
