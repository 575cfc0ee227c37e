/*
 * Renders an order's purchased products as one card per supplier, then reports the grouped item
 * lists to analytics. renderAllProductsOrderDetails splits the order's items by supplier and hands
 * each group to productsListView. That function draws the supplier header with initTitle and one
 * orderProductView row per item. Each row composes the small title and value text helpers and, for
 * delivered items, reviewProductView. The nullable view model travels down to every row so that
 * review clicks reach it; when it is null, the review button does nothing.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R
import ua.telviro.ui.supplier.info.SupplierInfoFragment
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.api2.order.OrderSupplierInfo
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.orders.details.compose.details.views.OrderDetailsDivider
import ua.telviro.ui.orders.details.compose.details.views.OrderTitleDivider
import ua.telviro.ui.orders.details.compose.details.views.OrderTitleView
import ua.telviro.utils.compose.fonts

@Composable
fun renderAllProductsOrderDetails(orderDetails: OrderDetails, model: NewOrderDetailsViewModel?) {

    // Collects each list exactly as it is passed to a card, in card order, so that the analytics
    // payload matches what is on screen.
    val trackerListProducts = ArrayList<Collection<OrderHistoryBasketItem>>()

    // With one supplier entry, every item goes under it unfiltered, including items whose product
    // info or supplier is null.
    if (orderDetails.orderSupplierInfoList.size == 1) {

        val orderSupplierInfo: OrderSupplierInfo = orderDetails.orderSupplierInfoList.first()

        productsListView(
            orderSupplierInfo = orderSupplierInfo,
            items = orderDetails.items,
            orderId = orderDetails.id,
            model
        )
        trackerListProducts.add(orderDetails.items)
    } else {

        // A null slug becomes "" here, so the exclusion check below compares only against real
        // slugs and never matches a product whose supplier is null.
        val supplierIds = orderDetails.orderSupplierInfoList.map { it.slug ?: "" }

        for (orderSupplierInfo in orderDetails.orderSupplierInfoList) {

            val listItems = ArrayList<OrderHistoryBasketItem>()
            // A supplier entry with a slug keeps only the items whose product supplier equals that
            // slug. Items with null product info or a null supplier never reach any card in this
            // branch.
            if (orderSupplierInfo.slug != null) {
                orderDetails.items.forEach {
                    val mProductInfo = it.mProductInfo
                    if (mProductInfo != null) {
                        if (mProductInfo.supplier != null && mProductInfo.supplier == orderSupplierInfo.slug) {
                            listItems.add(it)
                        }
                    }
                }
            } else {
                // A supplier entry without a slug takes the leftovers, meaning items whose
                // supplier matches none of the listed slugs. For example, slugs ["a", null] give
                // supplierIds ["a", ""]. An item from "a" goes to the first card, an item from "b"
                // goes to the second, and an item with no supplier is dropped.
                orderDetails.items.forEach {
                    val mProductInfo = it.mProductInfo
                    if (mProductInfo != null) {
                        if (mProductInfo.supplier != null && !supplierIds.contains(
                                mProductInfo.supplier
                            )
                        ) {
                            listItems.add(it)
                        }
                    }
                }
            }

            // The list is recorded before it is rendered, so the tracker always holds one entry
            // per card, even when that card's list is empty.
            trackerListProducts.add(listItems)
            productsListView(
                orderSupplierInfo,
                listItems,
                orderId = orderDetails.id,
                model
            )

        }
    }

    // Skipped in preview and inspection mode, where the analytics singleton is not used. The call
    // sits directly in the composable body rather than in an effect, so it runs again on every
    // recomposition of this function.
    if (!LocalInspectionMode.current) {
        val analyticsManager = MKAnalytics.get()
        // Passes the "CH_ORDER_ITEMS_LISTS" key with the grouped lists, then attaches the order id
        // to the result through putData.
        CompatHelpers.putAnalyticsData(
            MKAnalytics,
            arrayOf<Any>("CH_ORDER_ITEMS_LISTS", trackerListProducts),
            analyticsManager
        ).putData(MKAnalytics.mapOf("ORDER_ID", orderDetails.id))
    }
}

@Composable
fun initTitle(orderSupplierInfo: OrderSupplierInfo) {
    val context = LocalContext.current
    // An empty name is treated like a missing one, so OrderTitleView always receives either a
    // non-empty name or null.
    val title = if (!orderSupplierInfo.name.isNullOrEmpty()) {
        orderSupplierInfo.name
    } else {
        null
    }
    // The details flag depends only on the slug, because the slug is the only value the click
    // handler can open supplier info with.
    val haveDetails = !orderSupplierInfo.slug.isNullOrEmpty()
    OrderTitleView(
        stringResource(R.string.order_supplier_name),
        title,
        haveDetails,
        {
            // The context is captured during composition, since LocalContext cannot be read inside
            // the click callback.
            orderSupplierInfo.slug?.let {
                SupplierInfoFragment.show(it, context)
            }
        }
    )
}

@Composable
fun orderProductTitle(title: String) {
    // Label text for the product detail rows. It shares its colour, size and weight with the value
    // helpers so that each row reads as one line.
    Text(
        text = title,
        color = colorResource(id = R.color.charcoal_grey_54),
        fontSize = 14.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Light
    )
}

@Composable
fun orderProductValue(value: String) {
    // The 4dp start padding separates the value from the label that comes before it in the same
    // Row.
    Text(
        text = value,
        modifier = Modifier.padding(start = 4.dp),
        color = colorResource(id = R.color.charcoal_grey_54),
        fontSize = 14.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Light
    )
}

@Composable
fun orderProductValueThrough(value: String) {
    // Same as orderProductValue but struck through. It is used for the original quantity when part
    // of the item was cancelled.
    Text(
        text = value,
        modifier = Modifier.padding(start = 4.dp),
        color = colorResource(id = R.color.charcoal_grey_54),
        fontSize = 14.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Light,
        style = TextStyle(
            textDecoration = TextDecoration.LineThrough
        )
    )
}

@Composable
fun orderProductView(
    orderHistoryBasketItem: OrderHistoryBasketItem,
    position: Int,
    id: String,
    model: NewOrderDetailsViewModel?
) {
    val context = LocalContext.current
    // The whole row is clickable and opens the product, passing along the order id and the item's
    // index within its supplier card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    OrderDetailsHelper.openProductItem(context, id, orderHistoryBasketItem, position, false)
                }
            ),
        contentAlignment = Alignment.TopStart

    ) {
        val marginVertical = dimensionResource(id = R.dimen.order_info_margin_vertical)
        val marginHorizontal = dimensionResource(id = R.dimen.order_info_margin_horizontal)
        Column(
            modifier = Modifier.padding(horizontal = marginHorizontal, vertical = marginVertical)
        ) {

            Row(
                modifier = Modifier
            ) {

                // Falls back to "" when there is no product info or no images; otherwise the first
                // image is used.
                val urlImage =
                    if (orderHistoryBasketItem.mProductInfo != null) {
                        if (orderHistoryBasketItem.mProductInfo?.images.isNullOrEmpty()) {
                            ""
                        } else {
                            orderHistoryBasketItem.mProductInfo?.images?.first()
                        }
                    } else {
                        ""
                    }
                MkImage(69.dp, 104.dp, urlImage, true)

                Column(
                    modifier = Modifier
                        .padding(start = 24.dp)
                ) {
                    // The name line is left out entirely when product info is missing, rather than
                    // showing an empty line.
                    if (orderHistoryBasketItem.mProductInfo != null) {
                        Text(
                            text = orderHistoryBasketItem.mProductInfo?.full_name ?: "",
                            color = colorResource(id = R.color.charcoal_grey_two),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = fonts,
                            overflow = TextOverflow.Ellipsis, maxLines = 3
                        )
                    }
                    // A size of "-" is treated as having no size, so the size row is hidden.
                    if (orderHistoryBasketItem.size != null && orderHistoryBasketItem.size != "-") {
                        // The vendor tag size is added only when it is non-empty and differs from
                        // size ignoring case. For example, size "M" with vendor_size "m" shows
                        // just "M", while vendor_size "L" shows "M" followed by the formatted
                        // vendor_size_on_the_tag text.
                        val vendorSize: String = if (orderHistoryBasketItem.vendor_size != null &&
                            orderHistoryBasketItem.vendor_size?.isNotEmpty() == true &&
                            !orderHistoryBasketItem.size.equals(
                                orderHistoryBasketItem.vendor_size,
                                true
                            )
                        ) {
                            // Builds the text starting from size and then appends the formatted
                            // vendor-size string.
                            InterpolatorHelper.newBuilderWith(orderHistoryBasketItem.size!!)
                                .append(
                                    stringResource(
                                        R.string.vendor_size_on_the_tag,
                                        orderHistoryBasketItem.vendor_size
                                    )
                                ).toString()
                        } else {
                            orderHistoryBasketItem.size ?: ""
                        }
                        Row(
                            modifier = Modifier.padding(top = 8.dp)
                        ) {
                            orderProductTitle(stringResource(id = R.string.size_))
                            orderProductValue(vendorSize)
                        }
                    }
                    Row() {
                        orderProductTitle(stringResource(id = R.string.quantity_small_))
                        // For example, quantity 3 with cancelled 1 shows a struck-through "3"
                        // followed by "2". With nothing cancelled, only the quantity is shown.
                        val quantityRemains = orderHistoryBasketItem.quantity - orderHistoryBasketItem.cancelled
                        if (orderHistoryBasketItem.cancelled > 0) {
                            orderProductValueThrough(orderHistoryBasketItem.quantity.toString())
                            orderProductValue(quantityRemains.toString())
                        } else {
                            orderProductValue(orderHistoryBasketItem.quantity.toString())
                        }
                    }
                    Row() {
                        orderProductTitle(stringResource(id = R.string.description_price_))
                        orderProductValue(stringResource(id = R.string.hrn_float, orderHistoryBasketItem.price))
                    }
                    // Bonus and cashback rows appear only when the amount is non-zero. The amount
                    // is formatted with hrn_float and a leading minus sign to show it as a
                    // deduction.
                    if (orderHistoryBasketItem.bonuses_applied != 0f) {
                        Row() {
                            orderProductTitle(stringResource(id = R.string.discount_bonus))
                            orderProductValue("-${
                                stringResource(
                                    id = R.string.hrn_float,
                                    orderHistoryBasketItem.bonuses_applied
                                )
                            }")
                        }
                    }
                    if (orderHistoryBasketItem.cashback_applied != 0f) {
                        Row() {
                            orderProductTitle(stringResource(id = R.string.discount_cashback))
                            orderProductValue("-${
                                stringResource(
                                    id = R.string.hrn_float,
                                    orderHistoryBasketItem.cashback_applied
                                )
                            }")
                        }
                    }
                }
            }
            // The review button is offered only for items whose status counts as delivered.
            if (orderHistoryBasketItem.hasDeliveredStatus()) {
                reviewProductView(orderHistoryBasketItem, model)
            }
        }
    }
}

@Composable
fun productsListView(
    orderSupplierInfo: OrderSupplierInfo,
    items: List<OrderHistoryBasketItem>,
    orderId: String,
    model: NewOrderDetailsViewModel?
) {
    // The divider comes before each card, so consecutive supplier cards are separated and the
    // first card is also set apart from whatever precedes it.
    OrderDetailsDivider()
    Card(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp
    ) {
        Column() {

            // The supplier header is always drawn, even when the item list for this supplier is
            // empty.
            initTitle(orderSupplierInfo = orderSupplierInfo)

            //products
            items.forEachIndexed { index, item ->
                orderProductView(item, index, orderId, model)
                // Dividers go only between items, so the last product has no trailing divider
                // inside the card.
                if (index != items.lastIndex) {
                    OrderTitleDivider()
                }
            }
        }
    }
}

/**
 * The label of the add-review button under an ordered product, styled like the order list's
 * action buttons.
 */
internal val addReviewButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.add_review).uppercase(),
        modifier = Modifier.padding(vertical = 6.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fonts,
        letterSpacing = 0.5.sp
    )
}

@Composable
fun reviewProductView(orderHistoryBasketItem: OrderHistoryBasketItem, model: NewOrderDetailsViewModel?) {
    // Without product info, neither the spacer nor the button is composed.
    orderHistoryBasketItem.mProductInfo?.let {

        // The spacer separates the button from the product details above it in the same Column.
        Spacer(modifier = Modifier.height(20.dp))

        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.mk_pink),
            contentColor = colorResource(id = R.color.white)
        )
        // The click is forwarded to the view model with the basket item. When the model is null,
        // as in previews, the click is ignored.
        Button(
            onClick = { model?.onAddReview(orderHistoryBasketItem) },
            modifier = Modifier.fillMaxWidth(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 2.dp,
                pressedElevation = 4.dp,
                disabledElevation = 0.dp
            ),
            shape = RoundedCornerShape(8.dp),
            colors = buttonColors,
            content = addReviewButtonLambda
        )
    }
}
