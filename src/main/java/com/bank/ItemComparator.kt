/*
 * Orders list items by the sort key read through ItemWrapper, with compareValues placing null keys
 * first.
 */
package com.bank

import java.util.Comparator

class ItemComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int =
        compareValues(ItemWrapper.of(a as ListItem).data.sortKey, ItemWrapper.of(b as ListItem).data.sortKey)
}
