/*
 * Builds the checkout payment body: a full-width white column holding a tab row, a 1 dp divider
 * and a horizontal pager. The two tab titles come from string resources, and their count sets the
 * page count. The tab row and the pager share one remembered PagerState, and
 * CheckoutPaymentMainViewPage draws each page.
 */
package ua.telviro.ui.checkout.payment

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.telviro.R

@OptIn(ExperimentalFoundationApi::class)
internal object CheckoutPaymentMainViewContent{
    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white)),
            Arrangement.Top, Alignment.Start
        ) {
            // Remembered across recompositions, so the tab row receives one stable scope that is
            // tied to this composable's lifetime.
            val coroutineScope = rememberCoroutineScope()
            val pagerTabs = listOf(stringResource(id = R.string.payment_type_full),
                                    stringResource(id = R.string.payment_type_bnpl))

            // The page count is a lambda reading pagerTabs.size, here 2. Adding a third title
            // would add a third page.
            val pagerState = rememberPagerState(pageCount = { pagerTabs.size })

            PaymentViewPagerTabs(pagerState, pagerTabs, coroutineScope)
            Divider(modifier =Modifier
                    .fillMaxWidth()
                    .height(1.dp) ,
            color = colorResource(id = R.color.pager_divider_color)
            )
            // After a fling, the pager snaps with a 300 ms tween. Top alignment keeps shorter
            // pages pinned to the top.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapAnimationSpec = tween(300)
                )) { page ->
                CheckoutPaymentMainViewPage(pagerScope = this, page)

            }
        }
    }

}
