/*
 * Adds one empty item to a lazy list, rendering no content.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.lazy.LazyListScope

@Suppress("FunctionName")
internal fun LazyListScope.OrdersLazyColumnItem() {
    item { }
}
