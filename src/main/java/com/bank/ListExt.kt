package com.bank

/**
 * Returns a copy of the list with the element at [index] replaced by [element]; the receiver is
 * left untouched. The index must be within bounds.
 */
fun <T> List<T>.withReplacedElement(index: Int, element: T): List<T> = toMutableList().also {
    it[index] = element
}

/** The same replacement, under the name CashBackRequestSubscription calls. */
fun <T> List<T>.replaceFirstMatching(index: Int, element: T): List<T> = withReplacedElement(index, element)
