/*
 * Renders a stats section as a vertical layout: a fixed top gap, an optional bold centred title,
 * then a white rounded card listing each stat item as a row. Each row shows an icon loaded
 * asynchronously next to a label and a larger value. The rows follow the order of section.items
 * and are separated by dividers. Test tags are set on the section, the title, each row and each
 * value, and are exposed as resource ids so UI tests can find them. The preview composable builds
 * sample data and passes it through the same binder.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.rememberAsyncImagePainter

import ua.telviro.R
import ua.telviro.data.rest.entities.kvc.KvcGridStatsSection
import ua.telviro.data.rest.entities.kvc.KvcStatItem

@Composable
fun KvcGridStatsBinder(section: KvcGridStatsSection) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .semantics {
                // Exposing test tags as resource ids lets resource-id-based automation tools
                // locate these nodes; each tagged node below repeats this setting.
                testTagsAsResourceId = true
            }
            .testTag("kvc_grid_stats_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This 160dp gap is always drawn, even when there is no title, so the card never sits
        // flush with the content above.
        Spacer(modifier = Modifier.height(160.dp))

        // Copying the title to a local val lets the compiler smart-cast it to a non-null String
        // inside the check.
        val title = section.title
        // A null or empty title skips the Text and its 40dp bottom padding, so the card follows
        // the spacer directly.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .align(Alignment.CenterHorizontally)
                    .semantics { testTagsAsResourceId = true }
                    .testTag("kvc_grid_stats_title"),
                fontSize = 24.sp,
                color = colorResource(R.color.black),
                fontWeight = FontWeight.Bold
            )
        }

        // The card is drawn even when items is empty, which leaves an empty elevated box.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            backgroundColor = Color.White,
            border = null,
            elevation = 8.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every row gets the same "kvc_grid_stats_item" tag, so tests must tell rows apart
                // by position or by their child text.
                section.items.forEachIndexed { index, statItem ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp)
                            .semantics {
                                testTagsAsResourceId = true
                            }
                            .testTag("kvc_grid_stats_item"),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The icon is loaded through Coil from statItem.icon. It has no content
                        // description, so accessibility services skip it.
                        Image(
                            painter = rememberAsyncImagePainter(statItem.icon),
                            contentDescription = null,
                            modifier = Modifier.size(56.dp)
                        )
                        Spacer(modifier = Modifier.width(16.dp))

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = statItem.label,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.kvc_text_grey)
                            )
                            // The value is tagged separately from its label so tests can assert on
                            // the number alone.
                            Text(
                                text = statItem.value,
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .semantics { testTagsAsResourceId = true }
                                    .testTag("kvc_grid_item_value"),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(R.color.black)
                            )
                        }
                    }

                    // Separator between items, not after the last one
                    if (index < section.items.lastIndex) {
                        // For three items lastIndex is 2, so dividers are drawn after index 0 and
                        // 1 only. A single item gets none, and an empty list never enters this
                        // branch.
                        Divider(
                            color = Color(0xFFEEEEEE),
                            thickness = 1.dp,
                            startIndent = 0.dp
                        )
                    }
                }
            }
        }
    }
}

// Preview
@Preview(showBackground = true)
@Composable
fun PreviewKvcGridStatsBinder() {
    // The sample has a title and three items, so the preview shows both the title branch and two
    // dividers.
    val previewSection = KvcGridStatsSection(
        title = "Ключові цифри",
        items = listOf(
            KvcStatItem("", "Кредитний ліміт", "100 000 грн"),
            KvcStatItem("", "Пільговий період", "62 дні"),
            KvcStatItem("", "Кешбек", "5%")
        )
    )
    // The preview calls the real binder, so any layout change shows up here without separate
    // preview code.
    KvcGridStatsBinder(section = previewSection)
}
