/*
 * Renders a campaign landing page from a KvcLandingResponse. When a response is present, a lazy
 * list shows one item per section, and a white fade gradient and a sticky call-to-action button
 * are layered over its bottom edge. The progress and error views are drawn independently of the
 * response, stacked after it in the same Box, so they can overlay the content. Tariff link taps
 * are resolved in addSections and sent either to the PDF callback or to an in-app web view, while
 * the button's tap goes out through onActionClick.
 */
package ua.telviro.ui.campaigns.landing.kvc

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.kvc.KvcFooterSection
import ua.telviro.data.rest.entities.kvc.KvcFaqSection
import ua.telviro.data.rest.entities.kvc.KvcGridStatsSection
import ua.telviro.data.rest.entities.kvc.KvcHeroSection
import ua.telviro.data.rest.entities.kvc.KvcHorizontalListSection
import ua.telviro.data.rest.entities.kvc.KvcLandingResponse
import ua.telviro.data.rest.entities.kvc.KvcSection
import ua.telviro.data.rest.entities.kvc.KvcStepsSection
import ua.telviro.data.rest.entities.kvc.KvcTariffsSection
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcFaqBinder
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcFooterBinder
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcGridStatsBinder
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcHeroBinder
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcHorizontalListBinder
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcStepsBinder
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcTariffsBinder
import ua.telviro.ui.view.compose.ButtonErrorText
import ua.telviro.ui.view.compose.ErrorView
import ua.telviro.ui.view.compose.ProgressView
import ua.telviro.ui.webview.WebViewActivity

/**
 * Stateless screen that draws whichever of response, loading and error are set at the same time,
 * without choosing between them. listState can be hoisted so the caller keeps scroll position.
 * bottomOffset is in pixels and lifts the gradient and the button together.
 */
@Composable
fun KvcLandingScreen(
    response: KvcLandingResponse?,
    goToBank: Boolean,
    loading: Boolean,
    error: Throwable?,
    onRetry: () -> Unit,
    onActionClick: (String) -> Unit,
    onPdfClick: (String) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    bottomOffset: Int = 0,
) {
    // Keyed on Unit, so the view event is sent once when the screen enters composition, not again
    // when the response, loading or error values change.
    LaunchedEffect(Unit) { 
        MKAnalytics.get().pushEvent(EventType.CARD_LANDING_VIEW)
    }

    val context = LocalContext.current
    val density = LocalDensity.current
    // The offset is negated before conversion so a positive value moves the overlays upward. For
    // example, 100 px at density 2.5 becomes -40.dp, raising both the gradient and the button by
    // 40 dp.
    val currentBottomOffset = with(density) { (-bottomOffset).toDp() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.kvc_white)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Without a response, nothing but the progress and error views is drawn, so the sticky
        // button never appears before data arrives.
        if (response != null) {
            // Added to the button's bottom padding below so the button clears the bottom
            // navigation bar as well as the fixed 74 dp.
            val bottomNavHeight = dimensionResource(id = R.dimen.bottom_navigation_tab_bar_max_height)
            
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .semantics {
                        // Exposes the test tag as a resource id so UI Automator tests can find
                        // this node.
                        testTagsAsResourceId = true
                    }
                    .testTag("kvc_landing_content"),
                state = listState,
                contentPadding = PaddingValues(0.dp)
            ) {
                addSections(response = response, onPdfClick = onPdfClick, context = context, scope = this)
            }

            // Fade-out gradient behind the sticky button
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = currentBottomOffset)
                    .fillMaxWidth()
                    .height(240.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.White.copy(alpha = 0f),
                                Color.White
                            )
                        )
                    )
            )

            // -------- sticky bottom button --------
            val footerSection = response.items.filterIsInstance<KvcFooterSection>().firstOrNull()
            // If there is no footer section, the button still shows and stays clickable, just with
            // an empty label.
            val buttonText = footerSection?.buttonText ?: ""

            // The flag picks both the analytics event and the action key, "open_bank" or
            // "open_card", passed to onActionClick. The caller decides what each key does.
            Button(
                onClick = {
                    if (goToBank) {
                        MKAnalytics.get().pushEvent(EventType.CTA_CLICK_GO_TO_BANK)
                        onActionClick("open_bank")
                    } else {
                        MKAnalytics.get().pushEvent(EventType.CTA_CLICK_OPEN_CARD)
                        onActionClick("open_card")
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = currentBottomOffset)
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        end = 8.dp,
                        bottom = 74.dp + bottomNavHeight
                    )
                    .height(48.dp)
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .testTag("kvc_sticky_button"),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.kvc_orange)
                )
            ) {
                Text(
                    text = buttonText,
                    color = colorResource(R.color.kvc_white),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp
                )
            }
        }

        // Declared after the content, so the progress view draws on top of it.
        if (loading) {
            ProgressView(loading)
        }

        // Drawn last, so a non-null error covers both the content and any progress view.
        error?.let {
            ErrorView(e = it, buttonErrorText = ButtonErrorText.REFRESH, onClickButton = onRetry)
        }
    }
}

/**
 * Adds one lazy item per section of the response, in server order. Each item is rendered by the
 * binder that matches the section's runtime type. Only the tariffs binder receives a link
 * callback, and it uses the passed context to start the web view.
 */
internal fun addSections(
    response: KvcLandingResponse,
    onPdfClick: (String) -> Unit,
    context: Context,
    scope: LazyListScope
) {
    val sections: List<KvcSection> = response.items
    // Items are added by count and looked up by index with no keys, so item identity follows
    // position in the list.
    scope.items(sections.size) { index ->
        when (val section = sections[index]) {
            is KvcHeroSection -> KvcHeroBinder(section = section)
            is KvcHorizontalListSection -> KvcHorizontalListBinder(section = section)
            is KvcGridStatsSection -> KvcGridStatsBinder(section = section)
            is KvcStepsSection -> KvcStepsBinder(section = section)
            is KvcTariffsSection -> KvcTariffsBinder(section = section) { url ->
                var targetUrl = url
                if (targetUrl.contains("#:~:text=")) {
                    // A malformed percent escape makes the decode throw, and targetUrl then keeps
                    // the undecoded link.
                    try {
                        targetUrl = URLDecoder.decode(
                            targetUrl.substringAfter("text=", targetUrl), 
                            StandardCharsets.UTF_8.name()
                        )
                    } catch (e: Exception) { /* Keep original URL on decoding error */ }
                }
                // The suffix check is case-insensitive but exact, so a link with a query string
                // after ".pdf" goes to the web view instead of the PDF callback.
                if (targetUrl.endsWith(".pdf", ignoreCase = true)) {
                    onPdfClick.invoke(targetUrl)
                } else {
                    WebViewActivity.start(context, targetUrl)
                }
            }

            is KvcFaqSection -> KvcFaqBinder(section = section)
            is KvcFooterSection -> KvcFooterBinder(section = section)
        }
    }
}
