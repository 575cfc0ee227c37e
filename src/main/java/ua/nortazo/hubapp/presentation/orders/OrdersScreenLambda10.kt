/*
 * Supplies a lazy-list item that draws the orders skeleton across the full available width.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrdersScreenLambda10 {
    /**
     * The 24 dp bottom padding leaves space between the skeleton and anything placed after it in
     * the list.
     */
    val value: @Composable LazyItemScope.() -> Unit = {
        OrdersScreenSkeleton(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)
        )
    }

}
