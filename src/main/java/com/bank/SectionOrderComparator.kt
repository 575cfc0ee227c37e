/*
 * Sorts sections in ascending order of their order value.
 */
package com.bank

import com.bank.domain.model.cashcredit.Section

class SectionOrderComparator : Comparator<Section> {
    override fun compare(p0: Section, p1: Section): Int = compareValues(p0.order, p1.order)
}
