/*
 * Renders a block of items as a vertical Compose column, each item stacking a remotely loaded
 * icon, a bold title and an optional subtitle and badge. KvcHorizontalListBinder reads a
 * KvcHorizontalListSection and emits one child column per entry of items, in list order. The
 * preview builds sample data and passes it through the same binder. Test tags are exposed as
 * resource ids so UI automation can find the section, the title and each item.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.rememberAsyncImagePainter

import ua.telviro.R
import ua.telviro.data.rest.entities.kvc.KvcHorizontalItem
import ua.telviro.data.rest.entities.kvc.KvcHorizontalListSection

@Composable
fun KvcHorizontalListBinder(section: KvcHorizontalListSection) {
    // testTagsAsResourceId exposes the following testTag as a view resource id to tools such as
    // UiAutomator, not only to Compose test rules; the title and items repeat this pattern.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 120.dp, start = 24.dp, end = 24.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("kvc_horiz_list_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section Title (Optional)
        if (!section.title.isNullOrEmpty()) {
            // The null-or-empty check lets title be used here as a non-null String; align
            // overrides the column's Start alignment for this child only, which centres the title.
            Text(
                text = section.title,
                color = colorResource(id = R.color.black),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics { testTagsAsResourceId = true }
                    .testTag("kvc_horiz_list_title")
            )
        }
        // This gap is emitted even when the title is skipped, so the list always starts 40dp below
        // the section's top padding.
        Spacer(modifier = Modifier.height(40.dp))

        // List of Items
        Column(
            verticalArrangement = Arrangement.spacedBy(80.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Every item carries the same tag, so tests get one node per item. spacedBy puts 80dp
            // only between items: three items give two gaps, 160dp in total, and an empty list
            // renders nothing here.
            section.items.forEach { item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { testTagsAsResourceId = true }
                        .testTag("kvc_horiz_list_item"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is decorative, with no content description, and fixed at 120dp, so
                    // the item layout doesn't depend on the loaded image's size.
                    Image(
                        painter = rememberAsyncImagePainter(item.icon),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = item.title,
                        color = colorResource(id = R.color.black),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    // The 8dp gap is the subtitle's own top padding, so it disappears along with
                    // the subtitle when that is null or empty.
                    if (!item.subtitle.isNullOrEmpty()) {
                        Text(
                            text = item.subtitle,
                            color = colorResource(id = R.color.kvc_text_grey),
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }

                    // The spacer sits inside this branch, so the 16dp gap appears only when there
                    // is a badge.
                    if (!item.badge.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // background comes before padding in the modifier chain, so the 10%-alpha
                        // orange rounded fill covers the 12dp by 8dp padding as well as the text.
                        Text(
                            text = item.badge,
                            color = colorResource(id = R.color.kvc_orange),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier
                                .background(
                                    color = colorResource(R.color.kvc_orange).copy(alpha = 0.1f),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewKvcHorizontalListBinder() {
    // The second item has a null badge, so the preview shows both the badged and the badge-less
    // branches.
    val data = KvcHorizontalListSection(
        title = "Як картка дає вигоду",
        items = listOf(
            KvcHorizontalItem(
                icon = "",
                title = "Купуєш на Marketo",
                subtitle = "Знижки та спецціни",
                badge = "Економія"
            ),
            KvcHorizontalItem(
                icon = "",
                title = "Кешбек всюди",
                subtitle = "В інших магазинах",
                badge = null
            )
        )
    )
    KvcHorizontalListBinder(section = data)
}
