/*
 * Sorts items in ascending FilesDomain order; an element of any other type fails the cast.
 */
package com.bank

import com.bank.domain.model.auth.FilesDomain

class FilesDomainOrderComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T) = compareValues((o as FilesDomain).order, (o1 as FilesDomain).order)
}
