/*
 * Renders a payment tab title in black when the pager's current page is this tab's index, and in a
 * muted color otherwise.
 */
package ua.telviro.ui.checkout.payment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.utils.compose.getFonts

@Composable
internal fun PaymentViewPagerTabTitle(
    pagerState: PagerState,
    index: Int,
    title: String,
) {
    Text(
        text = title,
        color = if (pagerState.currentPage == index) {
            colorResource(id = R.color.black)
        } else {
            colorResource(id = R.color.bnpl_part_value_text_color)
        },
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFonts(),
        letterSpacing = 0.1.sp
    )
}
