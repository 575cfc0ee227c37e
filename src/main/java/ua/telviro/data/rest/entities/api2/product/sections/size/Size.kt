/*
 * Describes one purchasable size of a product, with prices kept both as display strings and as a
 * float, and derives availability from the stock count. Equality and hashing cover all nine
 * constructor properties, including each Detail in the list.
 */
package ua.telviro.data.rest.entities.api2.product.sections.size

import kotlin.math.max

data class Size(
        val buy_id: String,
        val details: List<Detail>,
        val old_price: String,
        val price: String,
        val reserved: Boolean,
        val size: String,
        val stock: Int,
        val vendor_size: String,
        val price_num: Float
) {
    /**
     * A stock of zero or below means the size is unavailable.
     */
    val isAvailable: Boolean
        get() = stock > 0

    /**
     * A size counts as reserved only when it is out of stock and its reserved flag is set. With
     * stock 2 and reserved true, the result is false.
     */
    val isReserved: Boolean
        get() = !isAvailable && reserved

    /**
     * Negative stock is clamped to zero, so stock -3 reports 0 while stock 5 reports 5.
     */
    val availableQuantity: Int
        get() = max(0, stock)


    val isUnsized: Boolean
        get() = "-" == size

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Size)
            return false
        val size1 = other as Size?
        if (buy_id != size1!!.buy_id)
            return false
        if (details != size1.details)
            return false
        if (old_price != size1.old_price)
            return false
        if (price != size1.price)
            return false
        if (reserved != size1.reserved)
            return false
        if (size != size1.size)
            return false
        if (stock != size1.stock)
            return false
        if (vendor_size != size1.vendor_size)
            return false
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        return java.lang.Float.compare(price_num, size1.price_num) == 0
    }

    override fun hashCode(): Int {
        var result = buy_id.hashCode()
        result = 31 * result + details.hashCode()
        result = 31 * result + old_price.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + java.lang.Boolean.valueOf(reserved).hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + stock
        result = 31 * result + vendor_size.hashCode()
        result = 31 * result + java.lang.Float.floatToIntBits(price_num)
        return result
    }

    override fun toString(): String {
        return "Size(" +
                "buy_id=" + buy_id +
                ", details=" + details +
                ", old_price=" + old_price +
                ", price=" + price +
                ", reserved=" + reserved +
                ", size=" + size +
                ", stock=" + stock +
                ", vendor_size=" + vendor_size +
                ", price_num=" + price_num +
                ')'
    }
}
