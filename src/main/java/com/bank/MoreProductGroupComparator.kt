/*
 * Orders MoreProduct items in ascending order of groupSort, using compareValues.
 */
package com.bank

import com.bank.domain.model.moreproducts.MoreProduct

class MoreProductGroupComparator<T> : Comparator<MoreProduct> {
    override fun compare(o1: MoreProduct, o2: MoreProduct): Int {
        return compareValues(o1.groupSort, o2.groupSort)
    }
}
