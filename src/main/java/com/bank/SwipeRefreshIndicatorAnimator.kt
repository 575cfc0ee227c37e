/*
 * Animates the refresh indicator's offset. While the user is not swiping, it moves from the
 * current offset to the refreshing rest position, or back to zero. Each frame is written to the
 * shared animatedOffset state. Example: with refreshingOffsetPx 100 and refreshThresholdPx 80f, a
 * refresh in progress animates toward 180f.
 */
package com.bank

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SwipeRefreshIndicatorAnimator(
    private val swipeRefreshState: ProgressState,
    private val refreshingOffsetPx: Int,
    private val refreshThresholdPx: Float,
    private val animatedOffset: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // While a swipe is in progress, the offset is left untouched and the function returns at
        // once.
        if (!swipeRefreshState.isSwipeInProgress) {
            animate(
                initialValue = animatedOffset.value,
                targetValue = if (swipeRefreshState.isRefreshing) {
                    // Int plus Float gives a Float target, so no rounding happens.
                    refreshingOffsetPx + refreshThresholdPx
                } else {
                    0.0f
                }
            ) { value, _ ->
                animatedOffset.value = value
            }
        }
    }
}
