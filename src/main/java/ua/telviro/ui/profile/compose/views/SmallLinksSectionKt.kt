/*
 * Draws one profile-page section as a rounded, elevated card that holds a column of tappable text
 * rows, each ending in an arrow. It draws nothing unless the section is a SmallLinksSection. Links
 * whose id isHandledLink rejects are skipped. A tap hands the link's id to the caller's
 * onLinkClick. The preview feeds in a three-link sample with an empty click handler.
 */
package ua.telviro.ui.profile.compose.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.SmallLinks
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.SmallLinksSection
import ua.telviro.ui.main.copmpose.NortazoTypography

@Composable
fun SmallLinksSection(
    section: MePageSection,
    onLinkClick: (String) -> Unit
) {
    // Any other MePageSection subtype emits no UI at all, so callers can pass every section
    // through here without checking its type first.
    if (section is SmallLinksSection) {
        Card(
            modifier = Modifier
                .semantics(false) {
                    // testTagsAsResourceId makes the testTag values below visible as resource ids
                    // to UI automation tools. The nested rows and text set the same flag.
                    testTagsAsResourceId = true
                }
                .testTag("small_links_section")
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = 2.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows follow list order. Skipped links leave no gap. An empty or fully filtered
                // list still draws an empty card with its padding and elevation.
                section.smallLinks.forEach { links ->
                    if (isHandledLink(links.linkId)) {
                        // clickable comes before padding, so the whole 56dp row, padding included,
                        // reacts to taps.
                        Row(
                            modifier = Modifier
                                .semantics {
                                    testTagsAsResourceId = true
                                }
                                .testTag(links.linkId)
                                .fillMaxWidth()
                                .height(56.dp)
                                .clickable {
                                    // The callback gets the raw linkId, not the visible text, so
                                    // mapping an id to a destination is left to the caller.
                                    onLinkClick(links.linkId)
                                }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                            ,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The text's tag is the row tag plus a suffix, e.g. "link_1" gives
                            // "link_1_text".
                            Text(
                                modifier = Modifier
                                    .semantics {
                                        testTagsAsResourceId = true
                                    }
                                    .testTag(links.linkId + "_text"),
                                text = links.text,
                                style = NortazoTypography.bodyLarge,
                                color = Color(0xFF201A19)
                            )
                            // SpaceBetween on the row pushes this fixed 20dp arrow to the far end,
                            // whatever the text length.
                            Image(
                                painter = painterResource(id = R.drawable.black_arrow_right),
                                contentDescription = "navigation arrow",
                                modifier = Modifier.size(20.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The sample rows appear in the preview only if ProfileLinkId.fromString recognises their ids.
 */
@Preview
@Composable
fun SmallLinksSectionPreview() {
    SmallLinksSection(
        section = SmallLinksSection(
            listOf(
                SmallLinks(
                    "First Link",
                    "link_1"
                ),
                SmallLinks(
                    "Second Link",
                    "link_2"
                ),
                SmallLinks(
                    "Third Link",
                    "link_3"
                )
            )
        )
    ) {

    }
}

/**
 * Returns true only when ProfileLinkId.fromString gives a non-null value. An id it does not know
 * maps to null, so its row is hidden.
 */
fun isHandledLink(linkId: String): Boolean {
    return ProfileLinkId.fromString(linkId) != null
}
