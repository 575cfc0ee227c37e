/*
 * Renders one pager page as an OrderCard built from sections[page]. The page must be a valid index
 * into sections, or the list access throws.
 */
package ua.telviro.ui.thankyou

import androidx.compose.runtime.Composable

import ua.telviro.data.rest.entities.api2.thanks.ThanksOrderSections
import ua.telviro.data.rest.entities.api2.thanks.ThanksPageSection

@Composable
fun OrdersViewPagerPage(
    sections: List<List<ThanksPageSection>>,
    page: Int,
    onNortazoCardAdClick: () -> Unit,
    onBlackAdClick: () -> Unit
) {
    OrderCard(
        landing = ThanksOrderSections(sections[page]),
        onNortazoCardAdClick = onNortazoCardAdClick,
        onBlackAdClick = onBlackAdClick
    )
}
