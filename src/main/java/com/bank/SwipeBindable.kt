package com.bank

import com.chauthai.swipereveallayout.ViewBinderHelper

/**
 * A list row whose swipe layout keeps its open state in the adapter's ViewBinderHelper.
 */
interface SwipeBindable {

    /**
     * Binds the row's swipe layout under the key of [position]; [swipeEnabled] lets only one row
     * be open at a time.
     */
    fun bindSwipeState(binderHelper: ViewBinderHelper, position: Int, swipeEnabled: Boolean)
}
