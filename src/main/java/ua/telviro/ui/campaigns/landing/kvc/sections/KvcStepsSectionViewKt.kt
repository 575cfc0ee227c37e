/*
 * Renders a steps section of a campaign landing screen with Jetpack Compose. A public binder takes
 * a KvcStepsSection and draws an optional centered title. It then hands the same section to a
 * private list, which lays out each step as an icon-and-text row inside an elevated white card.
 * Data flows one way, from the section's title and items into the composables, and no state is
 * kept beyond Coil's remembered painters. Test tags on the section, title, rows and texts are
 * exposed as resource ids through small semantics helpers, so UI automation can find them.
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import ua.telviro.R
import ua.telviro.data.rest.entities.kvc.KvcStepItem
import ua.telviro.data.rest.entities.kvc.KvcStepsSection

@Composable
fun KvcStepsBinder(
    section: KvcStepsSection
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .semantics { markTestTagsAsResourceId() }
            .testTag("kvc_steps_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed 160 dp gap above the title, or above the card when there is no title.
        Spacer(modifier = Modifier.height(160.dp))

        // Both a null and an empty title skip the Text entirely, so no 40 dp bottom padding is
        // left behind; the null check also lets title be passed as a non-null String.
        if (!section.title.isNullOrEmpty()) {
            Text(
                text = section.title,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.black),
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .align(Alignment.CenterHorizontally)
                    .semantics { markNestedTestTagsAsResourceId() }
                    .testTag("kvc_steps_title")
            )
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            backgroundColor = Color.White,
            elevation = 8.dp
        ) {
            // The list is drawn even for an empty items list, which leaves an empty card.
            KvcStepsList(section)
        }
    }
}

@Composable
private fun KvcStepsList(section: KvcStepsSection) {
    val items = section.items

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is needed only to decide whether a divider follows the row.
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .semantics { markTitleTestTagsAsResourceId() }
                    .testTag("kvc_step_item"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Coil loads item.icon asynchronously into a fixed 56 dp box; a null
                // contentDescription marks the icon as decorative for accessibility services.
                Image(
                    painter = rememberAsyncImagePainter(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the text all width left after the 56 dp icon and 16 dp spacer,
                // so long step texts wrap instead of pushing the row wider.
                Text(
                    text = item.text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 17.sp,
                    color = colorResource(R.color.black),
                    modifier = Modifier
                        .weight(1f)
                        .semantics { markNestedItemTestTagsAsResourceId() }
                        .testTag("kvc_step_text")
                )
            }
            // Draws dividers only between rows: with four items lastIndex is 3, so dividers follow
            // indices 0, 1 and 2 and none follows the last row.
            if (index < items.lastIndex) {
                Divider(
                    color = Color(0xFFF0F0F0),
                    thickness = 1.dp,
                    startIndent = 0.dp
                )
            }
        }
    }
}

/**
 * Each helper sets testTagsAsResourceId to true on the node it is applied to, so the testTag
 * beside it can be seen as a resource id by UI automation tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.markTestTagsAsResourceId() {
    testTagsAsResourceId = true
}

@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.markNestedTestTagsAsResourceId() {
    testTagsAsResourceId = true
}

@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.markTitleTestTagsAsResourceId() {
    testTagsAsResourceId = true
}

@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.markNestedItemTestTagsAsResourceId() {
    testTagsAsResourceId = true
}


/**
 * Design-time preview with a titled section of four steps, rendered on a plain background.
 */
@Preview(showBackground = true)
@Composable
fun PreviewKvcStepsBinder() {
    KvcStepsBinder(
        section = KvcStepsSection(
            title = "Як отримати картку",
            items = listOf(
                KvcStepItem(
                    icon = "",
                    text = "Встановіть або відкрийте застосунок Vitrina"
                ),
                KvcStepItem(
                    icon = "",
                    text = "Оформіть картку за допомогою Дії або паспорту та ІПН"
                ),
                KvcStepItem(
                    icon = "",
                    text = "Одразу після реєстрації, оплачуйте карткою на Vitrina"
                ),
                KvcStepItem(
                    icon = "",
                    text = "Додайте картку в Google Pay або Apple Pay і платіть усюди"
                )
            )
        )
    )
}
