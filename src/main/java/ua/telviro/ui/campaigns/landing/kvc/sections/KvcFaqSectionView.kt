/*
 * Renders an FAQ section as a vertical list of cards that each expand or collapse when tapped.
 * KvcFaqBinder places spacing, an optional title, and one KvcFaqItemView per entry of the
 * section's items. Each card holds its own expanded flag. Toggling that flag turns the arrow by
 * 180 degrees and shows or hides the answer with an animation. The preview passes in a sample
 * section with two items.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.data.rest.entities.kvc.KvcFaqItem
import ua.telviro.data.rest.entities.kvc.KvcFaqSection

/**
 * The column always has 160 dp of top space and 80 dp of bottom space, so an empty items list
 * still takes at least 240 dp of height.
 */
@Composable
fun KvcFaqBinder(section: KvcFaqSection) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("kvc_faq_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(160.dp))

        // A null title and an empty title both skip the Text, so neither leaves the 24 dp bottom
        // padding behind.
        section.title?.let {
            if (it.isNotEmpty())
            // The title centers itself through align, overriding the column's Start alignment that
            // the cards follow.
            Text(
                text = it,
                color = colorResource(R.color.black),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .align(Alignment.CenterHorizontally)
                    .semantics { testTagsAsResourceId = true }
                    .testTag("kvc_faq_title")
            )
        }

        // No key wraps each item, so a card's remembered expanded flag follows its index in the
        // list: if entries are reordered, an open card stays open at the same position.
        section.items.forEach { item ->
            KvcFaqItemView(item)
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(80.dp))
    }
}

@Composable
fun KvcFaqItemView(item: KvcFaqItem) {
    // The flag is held with remember, not rememberSaveable, so the card returns to collapsed when
    // it leaves composition or the activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    // The angle animates toward 180 when expanded and back to 0 when collapsed, so the down arrow
    // points up while the answer is shown.
    val rotationState by animateFloatAsState(targetValue = if (expanded) 180f else 0f)

    val interactionSource = remember { MutableInteractionSource() }

    // The whole card, answer included, is one click target, so tapping the answer also collapses
    // it. Passing null as the indication turns off the ripple feedback.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("kvc_faq_item")
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { expanded = !expanded }
            ),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color(0xffffffff),
        border = BorderStroke(1.dp, Color(0xFFEEEEEE)),
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the question all width not taken by the icon, so long questions
                // wrap instead of pushing the arrow off the row.
                Text(
                    text = item.question,
                    color = colorResource(R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .weight(1f)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("kvc_faq_question")
                )
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotationState),
                    tint = Color(0xFFFF5700)
                )
            }

            // The spacer and divider sit inside the animated block, so a collapsed card shows no
            // extra 16 dp gap or separator line.
            AnimatedVisibility(visible = expanded) {
                Column {
                    Spacer(modifier = Modifier.height(16.dp))
                    Divider(color = Color(0xFFEEEEEE), thickness = 1.dp)
                    Text(
                        text = item.answer,
                        color = colorResource(R.color.kvc_text_grey),
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            }
        }
    }
}

// --- ПРЕВЬЮ ---
@Preview(showBackground = true)
@Composable
fun PreviewKvcFaqBinder() {
    // Supplies a titled section with two short entries so the layout can be viewed in the IDE
    // preview.
    KvcFaqBinder(
        section = KvcFaqSection(
            title = "Поширені питання",
            items = listOf(
                KvcFaqItem("Що таке Nortazo Visa?", "Це платіжна карта..."),
                KvcFaqItem("Як поповнити?", "В терміналі або через додаток.")
            )
        )
    )
}
