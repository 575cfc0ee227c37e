/*
 * Orders items by their FilesDomain order value; a null or non-FilesDomain item throws on the
 * cast.
 */
package com.bank

import com.bank.domain.model.auth.FilesDomain

internal class FilesOrderComparator2<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        return compareValues(
            (a as FilesDomain).order,
            (b as FilesDomain).order
        )
    }
}
