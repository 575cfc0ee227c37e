/*
 * Orders form value items by lowercased title; an argument that is not a FormValueItem, null
 * included, fails the cast.
 */
package com.bank

private class CaseInsensitiveComparator<T> : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val item1 = o1 as FormValueItem
        val item2 = o2 as FormValueItem
        return item1.title
            .lowercase()
            .compareTo(item2.title.lowercase())
    }
}
