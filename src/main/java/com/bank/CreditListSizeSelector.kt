/*
 * Turns a credit list into the number of items it holds, as a selector function.
 */
package com.bank

object CreditListSizeSelector : Function1<CreditListData, Int> {
    override fun invoke(it: CreditListData): Int {
        return it.items.size
    }
}
