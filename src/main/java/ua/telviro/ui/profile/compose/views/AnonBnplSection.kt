/*
 * Draws the profile-page block for an anonymous BNPL section: a clickable header with a title and
 * an arrow, above a clickable card holding an image, a title, a subtitle and a smaller arrow.
 * AnonBnplSection takes the generic MePageSection, draws anything only when it is an
 * AnonBnplProfileScetion, and hands the whole section to BnplSection when bnplPrescoredUah is set.
 * Both the header and the card call the same onLinkClick, so the caller decides what a tap does.
 * Each visible element carries a test tag exposed as a resource id for UI tests.
 */
package ua.telviro.ui.profile.compose.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bank.RemoteImage
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.AnonBnplProfileScetion
import ua.telviro.ui.main.copmpose.NortazoTypography

/**
 * Any MePageSection that is not an AnonBnplProfileScetion makes this composable emit nothing at
 * all, so no empty space or placeholder appears for it.
 */
@Composable
fun AnonBnplSection(section: MePageSection, onLinkClick: () -> Unit) {
    if (section is AnonBnplProfileScetion) {
        // A non-null prescored amount switches to BnplSection with the same click handler, so the
        // layout below is only ever drawn when bnplPrescoredUah is null.
        if (section.bnplPrescoredUah != null) {
            BnplSection(section, onLinkClick)
        } else {
            // The outer column has 16dp side padding, 8dp top padding and no bottom padding, and
            // stacks the header row above the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Clipping before clickable keeps the tap ripple inside the 12dp rounded corners;
                // the Row wraps its content, so only the title and arrow area is tappable, not the
                // full width.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { onLinkClick() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // An empty or malformed sectionTitleColor falls back to "#2B2B37".
                    Text(
                        text = section.sectionTitle,
                        color = parseColorOr(section.sectionTitleColor, "#2B2B37"),
                        style = NortazoTypography.titleLarge,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("anon_bnpl_section_title"),
                    )
                    Image(
                        painter = painterResource(R.drawable.black_arrow_right),
                        contentDescription = "navigation arrow",
                        modifier = Modifier
                            .size(24.dp)
                            .semantics { testTagsAsResourceId = true }
                            .testTag("anon_bnpl_section_arrow"),
                    )
                }
                // This 6dp gap is the only space between the header row and the card.
                Spacer(modifier = Modifier.height(6.dp))
                // The card fills the width, unlike the header row, and is clickable on its own
                // with the same onLinkClick; clip and shape both use 12dp so the ripple matches
                // the card outline.
                Card(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { onLinkClick() }
                        .fillMaxWidth()
                        .semantics { testTagsAsResourceId = true }
                        .testTag("anon_bnpl_section_card"),
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // An empty imgUrl is turned into null before it reaches RemoteImage,
                            // so an empty string is never passed as a URL; the image width is
                            // fixed at 60dp.
                            RemoteImage(
                                url = section.imgUrl.takeIf { it.isNotEmpty() },
                                modifier = Modifier
                                    .width(60.dp)
                                    .semantics { testTagsAsResourceId = true }
                                    .testTag("anon_bnpl_section_image"),
                                null,
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            // The weight gives the text column whatever width is left after the
                            // fixed parts; on a 360dp-wide card, minus 32dp padding, 60dp image,
                            // two 16dp spacers and a 20dp arrow, the texts get 216dp and wrap
                            // instead of pushing the arrow out.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Unlike the header title, this colour is checked only for
                                // emptiness: an empty textTitleColor becomes #2B2B37, and any
                                // other string goes to parseColor unchanged.
                                Text(
                                    text = section.textTitle,
                                    color = Color(
                                        android.graphics.Color.parseColor(
                                            section.textTitleColor.takeIf { it.isNotEmpty() } ?: "#2B2B37"
                                        )
                                    ),
                                    style = NortazoTypography.titleMedium,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag("anon_bnpl_section_text_title"),
                                )
                                // Same empty-only check as the title, with #636366 as the default
                                // subtitle grey.
                                Text(
                                    text = section.textSubtitle,
                                    color = Color(
                                        android.graphics.Color.parseColor(
                                            section.textSubtitleColor.takeIf { it.isNotEmpty() } ?: "#636366"
                                        )
                                    ),
                                    style = NortazoTypography.bodySmall,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag("anon_bnpl_section_text_subtitle"),
                                )
                            }
                            Spacer(modifier = Modifier.width(16.dp))
                            // A 20dp arrow, smaller than the 24dp one in the header, sits after a
                            // 16dp spacer at the right end of the card row.
                            Image(
                                painter = painterResource(R.drawable.black_arrow_right),
                                contentDescription = "navigation arrow",
                                modifier = Modifier
                                    .size(20.dp)
                                    .semantics { testTagsAsResourceId = true }
                                    .testTag("anon_bnpl_section_arrow_small")
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The sample uses the same hex colours as the fallbacks in the code, and the click handler is an
 * empty lambda, so tapping does nothing in the preview.
 */
@Preview
@Composable
private fun AnonBnplSectionPreview() {
    AnonBnplSection(
        section = AnonBnplProfileScetion(
            sectionTitle = "Demo Pay",
            sectionTitleColor = "#2B2B37",
            imgUrl = "https://static.shop.example/images/BNPL_card.png",
            textTitle = "Ваш ліміт в Demo Pay",
            textTitleColor = "#2B2B37",
            textSubtitle = "Використовуйте ліміт для покупок в Demo та отримуйте кешбек до 20%",
            textSubtitleColor = "#636366",
            null
        )
    ) {}
}
