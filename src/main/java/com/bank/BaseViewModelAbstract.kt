/*
 * Orders view models by their severity sort key, so each subclass only has to supply sortKey.
 */
package com.bank

abstract class BaseViewModelAbstract : Comparable<BaseViewModelAbstract> {

    abstract val sortKey: Severity

    final override fun compareTo(other: BaseViewModelAbstract): Int {
        return sortKey.compareTo(other.sortKey)
    }
}
