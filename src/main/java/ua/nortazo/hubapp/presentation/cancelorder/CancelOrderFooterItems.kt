/*
 * Adds three footer rows to a lazy list in a fixed order: a margin spacer, the hub link text, then
 * the footer item bound to the shared cancel state.
 */
package ua.nortazo.hubapp.presentation.cancelorder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

// Footer content of the cancel order screen's lazy column.
class CancelOrderFooterItems(
    val cancelState: MutableState<CancelState>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CancelOrderRightMarginSpacer()
        }
        scope.item {
            CancelOrderFooterHubLinkText()
        }
        // Only this row receives cancelState, so it is the footer's one stateful entry.
        scope.item {
            CancelOrderFooterItem(cancelState)
        }
    }
}
