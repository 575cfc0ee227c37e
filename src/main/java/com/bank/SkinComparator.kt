package com.bank

import java.util.Comparator

class SkinComparator<T> : Comparator<SkinItem> {

    override fun compare(obj1: SkinItem, obj2: SkinItem): Int {
        // Sorts skins in ascending order of their order value.
        return compareValues(obj1.order, obj2.order)
    }
}
