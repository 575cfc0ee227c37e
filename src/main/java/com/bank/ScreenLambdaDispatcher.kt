package com.bank

import ua.telviro.data.rest.entities.api2.WishlistItem

/**
 * Picks one of several single-argument functions by sourceId, casting the argument to the type
 * that branch expects.
 */
class ScreenLambdaDispatcher(
    val sourceId: Int
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any): Any {
        when (this.sourceId) {
            // Every branch casts blindly, so an argument of the wrong type throws
            // ClassCastException.
            3 -> {
                val range = param as DepositCalculatorFragment.RangeGroupDepositModelItem
                val field = range.rangeField
                return field.first as Comparable<Int>
            }

            // An item reads as its own toString, as Wishlist's item joiner does.
            else -> return (param as WishlistItem).toString()
        }
    }
}
