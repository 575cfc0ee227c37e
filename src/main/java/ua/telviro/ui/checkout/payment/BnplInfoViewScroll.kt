/*
 * Suspends while animating the given pager to its second page, index 1.
 */
package ua.telviro.ui.checkout.payment

import androidx.compose.foundation.pager.PagerState

suspend fun scrollBnplInfoToSecondPage(state: PagerState) {
    state.animateScrollToPage(1)
}
