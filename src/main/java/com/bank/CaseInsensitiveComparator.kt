/*
 * Orders FormValueItem entries by title, with both titles lowercased before comparing.
 */
package com.bank

class CaseInsensitiveComparator<T> : Comparator<FormValueItem> {
    override fun compare(o: FormValueItem, o1: FormValueItem): Int {
        return compareValues(o.title.lowercase(), o1.title.lowercase())
    }
}
