package com.bank

import com.bank.domain.model.utilities.UtilityCategory

/**
 * Comparator that orders [UtilityCategory] items by their order property.
 */
class UtilityCategoryOrderComparator : Comparator<UtilityCategory> {
    override fun compare(a: UtilityCategory, b: UtilityCategory): Int {
        // compareValues orders a null order before any non-null value.
        return compareValues(a.order, b.order)
    }
}
