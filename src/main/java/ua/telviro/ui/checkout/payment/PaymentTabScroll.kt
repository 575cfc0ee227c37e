/*
 * Suspends while animating the payment pager to the given page index.
 */
package ua.telviro.ui.checkout.payment

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPaymentTabsToIndex(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
