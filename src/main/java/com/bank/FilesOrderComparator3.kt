/*
 * Orders FilesDomain items ascending by order; compareValues sorts a null order first.
 */
package com.bank

import com.bank.domain.model.auth.FilesDomain
import java.util.Comparator

class FilesOrderComparator3<T> : Comparator<FilesDomain> {
    override fun compare(o1: FilesDomain, o2: FilesDomain) =
        compareValues(o1.order, o2.order)
}
