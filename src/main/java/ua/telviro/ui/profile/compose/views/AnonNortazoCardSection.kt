/*
 * Renders a profile-page promo block from an AnonNortazoCardSection: a tappable title row with an
 * arrow, then a rounded card holding a title, subtitle and remote image. Both the title row and
 * the card call the same onLinkClick, so either tap triggers one caller-owned action. Colors come
 * from hex strings carried by the section, and each text handles a missing or bad value in its own
 * way. Every visible element gets a test tag exposed as a resource id, and a preview composable
 * feeds sample data for design-time rendering.
 */
package ua.telviro.ui.profile.compose.views

import android.graphics.Color as AndroidColor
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bank.RemoteImage

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.AnonNortazoCardSection
import ua.telviro.ui.main.copmpose.NortazoTypography

/**
 * Takes the section as the general MePageSection type. The is-check below smart-casts it, which
 * gives access to the card fields. Navigation is left entirely to the onLinkClick callback.
 */
@Composable
fun AnonNortazoCardSection(section: MePageSection, onLinkClick: () -> Unit) {
    // Only AnonNortazoCardSection is drawn; any other MePageSection subtype renders nothing, which
    // lets callers pass every section through here without a type check.
    if (section is AnonNortazoCardSection) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The clip comes before clickable, so the press ripple is bounded by the 4dp rounded
            // corners instead of a sharp rectangle.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(
                        onClick = { onLinkClick() }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // parseColor throws on a malformed or empty string such as "#12". runCatching
                // turns that into Color.Unspecified, so the Text falls back to the style or
                // ambient color instead of failing composition.
                Text(
                    text = section.sectionTitle,
                    color= runCatching { Color(AndroidColor.parseColor(section.sectionTitleColor)) }
                        .getOrDefault(Color.Unspecified),
                    style = NortazoTypography.titleLarge,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // Exposes the testTag below as a resource id, so UiAutomator-style
                            // tests can find this element. mergeDescendants = false keeps each
                            // tagged node separate.
                            testTagsAsResourceId = true
                        }
                        .testTag("anon_nortazo_card_section_title")
                )

                // Fixed at 24dp next to the title. Its description is a hard-coded English string,
                // not a string resource.
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        }
                        .testTag("anon_nortazo_card_section_arrow"),
                    painter = painterResource(id = R.drawable.black_arrow_right),
                    contentDescription = "navigation arrow"
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The 12dp radius is given twice. The clip bounds the click ripple, and the shape
            // parameter draws the card's surface and elevation outline, so both must match to look
            // consistent.
            Card(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        onClick = { onLinkClick() }
                    )
                    .semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                    }
                    .testTag("anon_nortazo_card_section_card")
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp)
            ) {
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // SpaceBetween pushes the arrow to the far right edge, whatever the title's
                    // length.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only an empty textTitleColor falls back to "#2B2B37". Unlike the section
                        // title, a non-empty value reaches parseColor with no runCatching around
                        // it, so it must be a color string parseColor accepts.
                        Text(
                            text = section.textTitle,
                            color = Color(
                                AndroidColor.parseColor(
                                    section.textTitleColor
                                        .takeIf { it.isNotEmpty() }
                                        ?: "#2B2B37"
                                )
                            ),
                            style = NortazoTypography.titleMedium,
                            modifier = Modifier
                                .semantics(mergeDescendants = false) {
                                    testTagsAsResourceId = true
                                }
                                .testTag("anon_nortazo_card_section_card_title")
                        )

                        // Slightly smaller than the 24dp arrow in the header row, and it reuses
                        // the same drawable.
                        Image(
                            modifier = Modifier
                                .size(20.dp)
                                .semantics(mergeDescendants = false) {
                                    testTagsAsResourceId = true
                                }
                                .testTag("anon_nortazo_card_section_card_arrow"),
                            painter = painterResource(id = R.drawable.black_arrow_right),
                            contentDescription = "navigation arrow"
                        )
                    }

                    // Same rule as the card title: an empty textSubtitleColor becomes "#636366",
                    // and any other value is parsed as given.
                    Text(
                        text = section.textSubtitle,
                        color = Color(
                            AndroidColor.parseColor(
                                section.textSubtitleColor
                                    .takeIf { it.isNotEmpty() }
                                    ?: "#636366"
                            )
                        ),
                        style = NortazoTypography.bodySmall,
                        modifier = Modifier
                            .semantics(mergeDescendants = false) {
                                testTagsAsResourceId = true
                            }
                            .testTag("anon_nortazo_card_section_card_subtitle")
                    )

                    // Separates the text block from the image. The Column above has no bottom
                    // padding, so the image sits at the card's lower edge.
                    Spacer(modifier = Modifier.height(24.dp))

                    // An empty imgUrl is passed as null rather than "". The height is fixed at
                    // 58dp, and ContentScale.Inside only scales a larger image down, keeping its
                    // aspect ratio, never enlarging a small one.
                    RemoteImage(
                        url = section.imgUrl.takeIf { it.isNotEmpty() },
                        modifier = Modifier.fillMaxWidth()
                            .semantics(mergeDescendants = false) {
                                testTagsAsResourceId = true
                            }
                            .testTag("anon_nortazo_card_section_card_image")
                            .height(58.dp),
                        contentScale = ContentScale.Inside,
                    )

                }
            }
        }
    }
}

@Composable
@Preview
fun AnonNortazoCardSectionPreview() {
    // Passes a real AnonNortazoCardSection, so the is-check passes and the full card draws. The
    // colors match the fallback values, and the click is a no-op.
    AnonNortazoCardSection(
        section = AnonNortazoCardSection(
            sectionTitle = "Store Card",
            sectionTitleColor = "#000000",
            imgUrl = "https://cdn.example/static/landing/card-1.png",
            textTitle = "Get your Store Card",
            textTitleColor = "#2B2B37",
            textSubtitle = "And receive exclusive offers and discounts",
            textSubtitleColor = "#636366",
        ),
        onLinkClick = {}
    )
}
