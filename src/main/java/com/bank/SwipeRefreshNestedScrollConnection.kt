/*
 * Feeds nested vertical drag scroll into a pull-to-refresh indicator and fires the refresh
 * callback on release once the indicator reaches triggerOffset. Downward drag left over after the
 * child scrolls pulls the indicator down, and upward drag pushes it back before the child sees it.
 * Nothing is consumed while the connection is disabled or already refreshing.
 */
package com.bank

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class SwipeRefreshNestedScrollConnection(
    private val state: ProgressState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: StateLambdaInvoker,
) : NestedScrollConnection {

    var enabled: Boolean = false
    var triggerOffset: Float = 0f
    private fun Offset.consumeY(): Offset {
        state.swipeInProgress.value = true
        // Applies half the drag, clamped so the indicator never goes above 0; at offset 10 with y
        // = -30, delta = max(0, 10 - 15) - 10 = -10.
        val delta = (state.indicatorOffset() + y * 0.5f).coerceAtLeast(0f) - state.indicatorOffset()

        return if (abs(delta) >= 0.5f) {
            // We can consume some of the scroll. Do it in a coroutine
            coroutineScope.launch {
                state.mutatorMutex.mutate(MutatePriority.UserInput) {
                    state.offsetIndicatorBy(delta)
                }
            }
            // Reports the consumed scroll in input units by doubling delta, so delta -10 reports
            // -20 of the -30 offered.
            Offset(x = 0f, y = delta / 0.5f)
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = when { // We can consume all resting downward scrolling
        !enabled -> Offset.Zero
        state.isRefreshing() -> Offset.Zero
        source == NestedScrollSource.Drag && available.y > 0f -> available.consumeY()
        else -> Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = when {
        !enabled -> Offset.Zero
        state.isRefreshing() -> Offset.Zero
        source == NestedScrollSource.Drag && available.y < 0f -> available.consumeY()
        else -> Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // swipeInProgress is reset on every fling whether or not a refresh starts, and the zero
        // velocity leaves the whole fling to the child.
        if (!state.isRefreshing() && state.indicatorOffset() >= triggerOffset) {
            onRefresh()
        }
        state.swipeInProgress.value = false
        return Velocity.Zero
    }
}
