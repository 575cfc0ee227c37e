/*
 * Renders the profile page's open-orders block from a server-driven section model: a title with a
 * circular count badge, then a horizontally scrolling row of order cards. OpenOrdersSection checks
 * the section's type and passes each OpenOrders entry to OrderItemView. Each card shows a title
 * and code, a thumbnail strip from ProductImagesRow, a delivery progress bar and delivery status
 * text. Colors come from hex strings in the model, and each empty string falls back to a fixed
 * default. Card taps send the order code back through the single onOrderClick callback; no state
 * is kept here.
 */
package ua.telviro.ui.profile.compose.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.bank.RemoteImage

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.OpenOrderSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.OpenOrders
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.main.copmpose.NortazoTypography

/**
 * The section arrives as the general MePageSection type. Only the OpenOrderSection branch draws
 * anything, so any other subtype composes to nothing and takes no space.
 */
@Composable
internal fun OpenOrdersSection(section : MePageSection, onOrderClick : (orderCode: String) -> Unit) {

    when(section) {
        is OpenOrderSection -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Setting testTagsAsResourceId together with testTag exposes the tag as a view
                    // resource id, so UI automation tools outside Compose tests can find this
                    // node. Every tagged element in this file uses the same pair.
                    Text(
                        text = section.sectionTitle,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("open_orders_section_title"),
                        color = Color(section.sectionTitleColor.ifEmpty { "#000000" }.toColorInt()),
                        style = NortazoTypography.titleLarge
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Fixed 22dp circle that holds the count; the number is centered inside it. A
                    // count with many digits still has to fit in 22dp.
                    Box(
                        modifier = Modifier
                            .size(22.dp)
                            .background(
                                color = Color(section.ordersCountBgColor.ifEmpty { "#FF5700" }.toColorInt()),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = section.ordersCount.toString(),
                            modifier = Modifier
                                .semantics { testTagsAsResourceId = true }
                                .testTag("open_orders_count"),
                            color = Color(section.ordersCountTextColor.ifEmpty { "#000000" }.toColorInt()),
                            style = NortazoTypography.labelSmall

                        )
                    }
                }

                Spacer(modifier = Modifier.height(6.dp))

                LazyRow {
                    // Each OpenOrders entry becomes one card. onOrderClick is passed through
                    // unchanged, so every card reports to the same handler.
                    items(section.openOrdersList) { orders ->
                        OrderItemView(orders = orders, onOrderClick)
                        // A spacer goes after every card except the one equal to the list's last
                        // element, so the row has no trailing gap. With two orders, one 8dp spacer
                        // sits between them.
                        if (orders != section.openOrdersList.lastOrNull()) {
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun OrderItemView(orders: OpenOrders, onOrderClick: (orderCode: String) -> Unit) {
    // Card width is 90% of the screen width in dp, so the next card peeks in at the edge. For
    // example, a 360dp screen gives 324dp cards.
    val cardWidth = (LocalConfiguration.current.screenWidthDp * 0.9).dp

    Card(
        modifier =  Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("order_item_${orders.orderCode}")
            .width(cardWidth)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onOrderClick(orders.orderCode) },
        shape = RoundedCornerShape(12.dp),
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title and code all the width that the thumbnails leave
                // free. This pushes ProductImagesRow to the right edge of the card.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = orders.orderTextTitle,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("order_text_title"),
                        color = Color(orders.orderTextTitleColor.ifEmpty { "#000000" }.toColorInt()),
                        style = NortazoTypography.titleMedium
                    )
                    Text(
                        text = orders.orderCode,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("order_code"),
                        color = Color(orders.orderCodeColor.ifEmpty { "#FF5700" }.toColorInt()),
                        style = NortazoTypography.labelLarge
                    )
                }
                // imageUrls sets which thumbnails appear, while orderItemsCount only drives the
                // "+N" overflow badge.
                ProductImagesRow(
                    imageUrls = orders.orderItemsImgUrls,
                    imagesCount = orders.orderItemsCount
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The progress bar is two stacked 4dp boxes. The full-width track is drawn first, and
            // the colored fill is drawn over it because later Box children paint on top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            ) {
                Box(
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("progress_background")
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(colorResource(R.color.status_divider_color))
                )
                Box(
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("progress_foreground")
                        .fillMaxWidth(orders.deliveryPercent / 100f)
                        .height(4.dp)
                        .background(colorResource(R.color.mk_pink))
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Delivery Information
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty deliveryImgUrl is passed as null rather than as an empty string.
                RemoteImage(
                    modifier = Modifier
                        .size(24.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("delivery_status_image"),
                    url = orders.deliveryImgUrl.ifEmpty { null },
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(
                ) {
                    Text(
                        text = orders.deliveryTextTitle,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("delivery_text_title"),
                        color = Color(orders.deliveryTextTitleColor.ifEmpty { "#FF5700" }.toColorInt()),
                        style = NortazoTypography.titleMedium
                    )
                    Text(
                        text = orders.deliverySubtextTitle,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("delivery_subtext_title"),
                        color = Color(orders.deliverySubtextTitleColor.ifEmpty { "#FF5700" }.toColorInt()),
                        style = NortazoTypography.bodyMedium
                    )
                }
            }
        }
    }
}

@Composable
fun ProductImagesRow(
    imageUrls: List<String>,
    imagesCount: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended rather than replaced, so outer layout settings such as
    // padding still apply before the test tag.
    Row(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("product_images_row"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // At most the first three URLs become thumbnails; any later URLs are dropped.
        val imagesToShow = imageUrls.take(3)
        // The overflow is based on imagesCount, not on imageUrls.size. For example, a count of 5
        // gives "+2" even if only two URLs were sent. A count of 1 gives -2, so no badge is shown.
        val additionalCount = imagesCount - 3

        // The index is used only to give each thumbnail its own test tag (product_image_0 to
        // product_image_2). MkImage receives two sizes and 6dp padding inside its container.
        imagesToShow.forEachIndexed { index, url ->

            MkImage(
                32.dp, 48.dp,
                url = url,
                isProductImage = true,
                containerModifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("product_image_$index")
                    .padding(6.dp),
                contentScale = ContentScale.Crop
            )
        }

        // The badge appears only when the count is above three. It is a 48dp light-grey rounded
        // square.
        if (additionalCount > 0) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "+$additionalCount",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("additional_items_count"),
                    color = Color(0xFF666666),
                    style = NortazoTypography.labelSmall
                )
            }
        }

        // The arrow is drawn after the images and badge, so it always ends the row, even when
        // there are no images at all.
        Image(
            painter = painterResource(R.drawable.black_arrow_right),
            contentDescription = "navigation arrow",
            modifier = Modifier
                .size(24.dp)
                .semantics { testTagsAsResourceId = true }
                .testTag("navigation_arrow")
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ActiveOrdersPreview() {
    // The OpenOrders values are given by position, so their meaning depends on the constructor's
    // parameter order.
    val orders = listOf(
        OpenOrders(
            "",
            "18 марта — 21 марта 2021",
            "#999999",
            "Упаковка",
            "#333333",
            "№ M2A3XNF",
            "#FF5722",
            1,
            listOf("https://example.com/image1.jpg", "https://example.com/image2.jpg", "https://example.com/image3.jpg"),
            "Замовлення",
            "#333333",
            "active",
            75
        ),
        OpenOrders(
            "",
            "20 марта — 24 марта 2021",
            "#999999",
            "Доставка",
            "#333333",
            "№ B5C7YNM",
            "#FF5722",
            5,
            listOf("https://example.com/image2.jpg", "https://example.com/image3.jpg"),
            "Замовлення",
            "#333333",
            "active",
            40
        )
    )
    // The preview renders just the first sample card, which has three URLs and a count of 1. So it
    // shows three thumbnails and no "+N" badge. The second sample, with two URLs and a count of 5,
    // would show "+2" but is not drawn.
    OrderItemView(orders[0],  {})
}
