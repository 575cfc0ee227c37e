/*
 * Orders promo screens by their order field, and a null entry throws NullPointerException.
 */
package com.bank

import com.bank.domain.model.promo.PromoScreenInfo
import java.util.Comparator

class PromoScreenComparator<T> : Comparator<PromoScreenInfo?> {
    override fun compare(a: PromoScreenInfo?, b: PromoScreenInfo?): Int {
        return IntCompare.compareValues(a!!.order, b!!.order)
    }
}
