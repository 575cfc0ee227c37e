/*
 * Builds the return blocks shown on an order details screen. ReturnOrderView reads the return list
 * from the view model's state and draws one card per return. Each card has a clickable header and,
 * below it, OrderReturnStatusView. That view stacks the status row from
 * OrderReturnCurrentStatusView over the photo row from OrderReturnImagesView. The status row picks
 * a finished icon or a looping Lottie animation from the return's status and state strings. The
 * photo row sizes up to five photos from its own measured width, and each composable reads only
 * the ReturnInfo it is given.
 */
package ua.telviro.ui.orders.details.compose.details.views

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import com.bank.StringBuilderAppender

import java.util.Locale

import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.orders.product_returns.info.ReturnInfoFragment
import ua.telviro.utils.compose.disabledHorizontalPointerInputScroll
import ua.telviro.utils.compose.fonts

/**
 * Текущий статус возврата
 *
 * */
@Composable
fun OrderReturnCurrentStatusView(returnInfo: ReturnInfo) {
    Column() {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.order_info_margin_horizontal),
                vertical = dimensionResource(id = R.dimen.order_info_margin_vertical)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Locale.ROOT makes the uppercasing the same on every device, so the string
            // comparisons below do not depend on the user's language settings.
            val locale = Locale.ROOT
            // Null when return_current_status or its status is null; both sides of each comparison
            // are uppercased, so the match ignores case.
            val returnState = returnInfo.return_current_status?.status?.uppercase(locale)
            val done =
                returnState != null && returnState == "RETURN_REFUNDED".uppercase(locale)
            // For example, status "return_refunded" gives the done icon, and status "done" with
            // state "return_cancelled" gives the cancel icon. Status "done" with any other state
            // also gives the done icon, while any other status, or a null one, gives null.
            val done_icon = when {
                done -> R.drawable.ic_done_indicator
                (returnState != null && returnState == "DONE".uppercase(locale)) -> {
                    // The !! cannot fail here, because this branch is reached only when
                    // returnState is non-null, and that needs return_current_status to be
                    // non-null.
                    val return_status =
                        returnInfo.return_current_status!!.state.uppercase(locale)
                    if (return_status == "RETURN_CANCELLED".uppercase(locale)) R.drawable.ic_trackinkg_cancel
                    else R.drawable.ic_done_indicator
                }
                else -> null
            }

            // A null icon means the return is still in progress, so a looping animation is shown
            // instead of a fixed image.
            if (done_icon == null) {
                //ProgressBar
                val composition =
                    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.tracking_active))
                // Progress keeps advancing while the composition is playing, and IterateForever
                // restarts it at every end; composition.value stays null until the raw resource
                // has loaded.
                val progress by animateLottieCompositionAsState(
                    composition = composition.value,
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever,
                    speed = 1f
                )
                LottieAnimation(
                    composition = composition.value,
                    progress = { progress },
                    modifier = Modifier.width(20.dp).height(20.dp)
                )
            } else {
                //Status Completed
                Image(
                    painter = painterResource(id = done_icon),
                    "",
                    modifier = Modifier.width(24.dp).height(24.dp)
                )
            }
            // The label is drawn only when it is non-null; otherwise the row holds just the icon
            // or animation.
            returnInfo.return_current_status?.label?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 18.dp),
                    color = colorResource(id = R.color.pay_order_status_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonts,
                )
            }
        }
        // The divider sits under the status row and spans the column, outside the padded Row.
        OrderTitleDivider()
    }
}

/**
 *
 * Ряд картинок возврата
 *
 * */
@Composable
fun OrderReturnImagesView(returnInfo: ReturnInfo) {
    // With no product list the function returns before composing anything, so the card shows only
    // the header and status row.
    val products: List<ReturnProduct> = returnInfo.return_products ?: return
    val local_density = LocalDensity.current
    // Starts at IntSize.Zero and is replaced by the size reported in onSizeChanged. Because it is
    // state, each new size recomposes this function and recomputes photo_size.
    val box_size = remember { mutableStateOf(IntSize.Zero) }
    val photo_size = try {
        // Five photos and four 8.dp gaps share the measured width. For example, at 1000 px wide
        // and density 2, the gaps take 64 px, and (1000 - 64) / 5 = 187.2 px, which is 93.6.dp per
        // photo.
        with(local_density) { ((box_size.value.width - 4 * 8.dp.toPx()) / 5).toDp() }
    } catch (e: Throwable) {
        // Any failure in the size calculation is reported to Crashlytics, and a fixed 56.dp size
        // is used instead.
        FirebaseCrashlytics.getInstance().recordException(e)
        56.dp
    }
    Box(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.order_info_margin_horizontal),
                vertical = dimensionResource(id = R.dimen.order_info_margin_vertical)
            )
            .fillMaxSize()
            .onSizeChanged {
                box_size.value = it
            }) {

        // Only the first five products are read, and products without an image are skipped, so the
        // list may hold fewer than five entries.
        val images = arrayListOf<String>()
        products.take(5).forEach { item -> item.image?.let { images.add(it) } }

        LazyRow(
            Modifier.disabledHorizontalPointerInputScroll(disabled = true),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (images.isNotEmpty())
                // Empty image strings are still counted in the index but draw nothing, so the
                // index stays aligned with the list.
                itemsIndexed(images) { index, image ->
                    if (image.isNotEmpty()) {
                        // The Box stacks the counter overlay on top of the photo when both are
                        // drawn.
                        Box() {
                            MkImage(
                                photo_size,
                                photo_size,
                                image,
                                true,
                                Modifier.clip(shape = RoundedCornerShape(4.dp)),
                                ContentScale.Crop
                            )
                            // The counter goes on the last shown photo only when there are more
                            // products than the five read above.
                            if (products.size > 5 && index == images.lastIndex) {
                                Box(
                                    modifier = Modifier
                                        .height(photo_size)
                                        .width(photo_size)
                                        .let { StringBuilderAppender.clipRounded(it, 4f) }
                                        .background(Color("#4D4543".toColorInt()).copy(alpha = 0.24f)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // For example, with 8 products whose first five all have
                                    // images, the text is "+3". If one of those five lacks an
                                    // image, images holds four entries and the text is "+4".
                                    Text(
                                        text = "+${products.size - images.size}",
                                        color = colorResource(id = R.color.white),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium,
                                        letterSpacing = 0.5.sp,
                                        fontFamily = fonts,
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }
}

/**
 *
 * Блок инфо с картинками и статусом
 *
 * */
@Composable
fun OrderReturnStatusView(returnInfo: ReturnInfo) {
    // The status row comes first, so its divider separates it from the photos.
    Column {
        OrderReturnCurrentStatusView(returnInfo)
        OrderReturnImagesView(returnInfo)
    }
}

/**
 *
 * Делаем блоки возвратов
 *
 * */
@Composable
fun ReturnOrderView(orderDetails: OrderDetails, order_details_view_model: NewOrderDetailsViewModel?) {
    // A null view model, state value or list all end in the early return below, as does an empty
    // list.
    val returns_all: List<ReturnInfo>? = order_details_view_model?.listOfReturnsState?.value?.returnsList
    if (returns_all == null || returns_all.isEmpty()) return

    // The context is read during composition so the click handler below can use it later to open
    // the return info screen.
    val context = LocalContext.current

    // A divider is drawn before every card, including the first, so the returns are set apart from
    // the content above them.
    for (return_item in returns_all) {
        OrderDetailsDivider()

        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 2.dp,
        ) {

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title joins the localized return title, the numero sign and the return code.
                OrderTitleWithImageView(
                    title = stringResource(id = R.string.return_title) +
                            " \u2116 " + return_item.return_code,
                    iconRes = R.drawable.to_return_icon,
                    enabled = true,
                    onClick = {
                        MKAnalytics.get().putData(MKAnalytics.mapOf("ttn", return_item.return_ttn)).pushEvent(EventType.RETURN_CLICK)
                        ReturnInfoFragment.show(
                            context,
                            orderDetails.id,
                            return_item.return_code
                        )
                    },
                )
                // The status and photos come below the header inside the same card.
                OrderReturnStatusView(returnInfo = return_item)
            }

        }
    }
}
