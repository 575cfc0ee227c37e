/*
 * Sorts FilesDomain items in ascending order of their order value, using compareValues.
 */
package com.bank

import com.bank.domain.model.auth.FilesDomain

import java.util.Comparator

class FilesOrderComparator4 : Comparator<FilesDomain> {
    override fun compare(o1: FilesDomain, o2: FilesDomain): Int =
        compareValues(o1.order, o2.order)
}
