/*
 * Sorts FilesDomain items by ascending order value using compareValues.
 */
package com.bank

import com.bank.domain.model.auth.FilesDomain

class FilesOrderComparator<T> : Comparator<FilesDomain> {

    override fun compare(o1: FilesDomain, o2: FilesDomain): Int {
        return compareValues(o1.order, o2.order)
    }
}
