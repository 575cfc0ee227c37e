/*
 * After a 100 ms delay, moves the top pager to the given card or account's index without
 * animation.
 */
package com.bank

import kotlinx.coroutines.delay

suspend fun scrollToCardOrAccount(
    fragmentBinding: HomeScreenBinding,
    fragment: MainScreenNewDesignFragment,
    cardOrAccountId: String
) {
    delay(100L)
    fragmentBinding.pagerTop.setCurrentItem(
        fragment.indexOfCardOrAccount(cardOrAccountId), false
    )
}
