/*
 * Renders the top item of the orders list: a full-width white strip with the header content for
 * the user info, then the balance card, both in a gray full-width column.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ua.nortazo.hubapp.presentation.theme.BackgroundGray

private class OrdersListHeaderItem(private val state: State<OrdersUiState>) {
    @Composable
    fun LazyItemScope.Content() = Column(
        Modifier
            .fillMaxWidth()
            .background(BackgroundGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            color = Color.White,
            shadowElevation = 0.dp
        ) {
            // Reading state.value during composition makes this item recompose when the UI state
            // changes; a null userInfo is passed through unchanged.
            OrdersHeaderContent(userInfo = state.value.userInfo)
        }
        // Both balances come from userInfo, so each is null whenever userInfo is null.
        BalanceCard(
            guaranteeAccountBalance = state.value.userInfo?.accountBalance,
            bonusBalance = state.value.userInfo?.bonusBalance
        )
    }
}
