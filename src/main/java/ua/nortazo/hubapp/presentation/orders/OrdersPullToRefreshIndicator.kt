/*
 * Draws the Material 3 pull-to-refresh indicator for the orders screen, centered at the top of the
 * enclosing Box, on a white container in the orange primary color.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ua.nortazo.hubapp.presentation.theme.OrangePrimary

/**
 * The opt-in is required because the Material 3 pull-to-refresh APIs are experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class OrdersPullToRefreshIndicator(
    private val pullToRefreshState: PullToRefreshState,
    private val state: State<OrdersUiState>,
) {
    /**
     * The spinner shows while isRefreshing in the UI state is true; pull progress comes from
     * pullToRefreshState.
     */
    @Composable
    fun BoxScope.Content() = PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = state.value.isRefreshing,
        modifier = Modifier.align(Alignment.TopCenter),
        containerColor = Color.White,
        color = OrangePrimary
    )
}
