/*
 * Draws one page of the checkout payment pager from its PagerScope and zero-based page index.
 */
package ua.telviro.ui.checkout.payment

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

internal object CheckoutPaymentMainViewPage{

    // Pager pages render no content.
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
    }

}
