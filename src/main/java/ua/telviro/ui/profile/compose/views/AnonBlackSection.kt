/*
 * Renders a promo section on the profile page, but only when the given MePageSection is the
 * AnonBlackSection subtype. It draws a tappable header row (title plus arrow) above a tappable
 * card holding a remote image, a title, a subtitle and a second arrow. Both tappable areas call
 * the same onLinkClick callback. Text colours are parsed from hex strings on the section, with
 * fixed defaults when empty. Each element carries a test tag exposed as a resource id, and a
 * preview composable feeds it sample data.
 */
package ua.telviro.ui.profile.compose.views

import android.graphics.Color.parseColor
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
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.AnonBlackSection
import ua.telviro.ui.main.copmpose.NortazoTypography

@Composable
fun AnonBlackSection(section: MePageSection, onLinkClick: () -> Unit) {
    // The smart cast lets the body read the subtype's fields; for any other MePageSection the
    // composable emits nothing and onLinkClick is never wired.
    if (section is AnonBlackSection) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) {
                    // testTagsAsResourceId makes the test tags below visible as resource ids to UI
                    // Automator-style tooling. Each tagged child repeats this block because it is
                    // set on its own semantics node.
                    testTagsAsResourceId = true
                }.testTag("anon_black_section")
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ){
            // clip comes before clickable so the press ripple is bounded by the 4dp rounded shape;
            // reversing the order would draw the ripple as a plain rectangle.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onLinkClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // sectionTitleColor is nullable, so orEmpty turns null into "" and ifEmpty then
                // supplies the default. For example, null becomes "" and then "#2B2B37".
                // parseColor throws IllegalArgumentException for a non-empty string it cannot
                // parse, so the value must be a valid colour string.
                Text(
                    section.sectionTitle,
                    color = Color(parseColor(section.sectionTitleColor.orEmpty().ifEmpty { "#2B2B37" })),
                    style = NortazoTypography.titleLarge,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        }.testTag("anon_black_section_title")
                )
                // The contentDescription is a fixed English string, not a string resource.
                Image(
                    painter = painterResource(id = R.drawable.black_arrow_right),
                    contentDescription = "navigation arrow",
                    modifier = Modifier.size(24.dp)
                        .semantics(mergeDescendants = false) {
                            testTagsAsResourceId = true
                        }.testTag("anon_black_section_arrow")
                )
            }

            // This is the vertical gap between the header row and the card.
            Spacer(modifier = Modifier.height(6.dp))
            // The same clip-before-clickable order as the header row keeps the ripple inside the
            // card's 12dp corners. The shape is also passed to Card so its own background and
            // elevation follow those corners.
            Card(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {onLinkClick.invoke()}
                    .semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                    }.testTag("anon_black_section_card")
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp)
            ) {
                // SpaceBetween pushes the trailing arrow to the far edge and leaves the image and
                // text grouped at the start.
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment =  Alignment.Top,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ){
                        // An empty blackImgUrl is passed as null rather than as an empty string.
                        // Only the width is fixed here; the height is left to RemoteImage.
                        RemoteImage(
                            url = section.blackImgUrl.ifEmpty { null },
                            modifier = Modifier
                                .width(60.dp)
                                .semantics(mergeDescendants = false) {
                                    testTagsAsResourceId = true
                                }
                                .testTag("anon_black_section_image"),
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // textTitleColor is used without orEmpty, so only the empty case falls
                            // back to the default. An unparseable value throws, as with the header
                            // title.
                            Text(
                                section.textTitle,
                                color = Color(parseColor(section.textTitleColor.ifEmpty { "#2B2B37" })),
                                style = NortazoTypography.titleMedium,
                                modifier = Modifier
                                    .semantics(mergeDescendants = false) {
                                        testTagsAsResourceId = true
                                    }
                                    .testTag("anon_black_section_text_title")
                            )
                            // The subtitle uses its own default colour, which differs from the
                            // title default, when textSubtitleColor is empty.
                            Text(
                                section.textSubtitle,
                                color = Color(parseColor(section.textSubtitleColor.ifEmpty { "#636366"})),
                                style = NortazoTypography.bodySmall,
                                modifier = Modifier
                                    .semantics(mergeDescendants = false) {
                                        testTagsAsResourceId = true
                                    }
                                    .testTag("anon_black_section_text_subtitle")
                            )
                        }
                    }
                    // This arrow is 20dp, smaller than the 24dp header arrow.
                    Image(
                        painter = painterResource(id = R.drawable.black_arrow_right),
                        contentDescription = "navigation arrow",
                        modifier = Modifier.size(20.dp)
                            .semantics(mergeDescendants = false) {
                                testTagsAsResourceId = true
                            }
                            .testTag("anon_black_section_card_arrow")
                    )
                }
            }
        }
    }
}

/**
 * The preview builds the subtype directly so the type check passes and the full layout renders.
 * The empty lambda means taps do nothing in the preview.
 */
@Preview
@Composable
private fun AnonBlackSectionPreview() {
    AnonBlackSection(
        AnonBlackSection(
            sectionTitle = "Shop Black",
            sectionTitleColor = "#2B2B37",
            blackImgUrl = "https://static.shop.example/images/profile/black_card.png",
            textTitle = "Отримайте Shop Black",
            textTitleColor = "#2B2B37",
            textSubtitle = "Ексклюзивні пропозиції та персональні знижки до -70%",
            textSubtitleColor = "#636366"
        ),
        {}
    )
}
