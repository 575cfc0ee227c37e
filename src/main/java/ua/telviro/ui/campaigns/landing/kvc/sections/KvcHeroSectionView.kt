/*
 * Draws a campaign landing hero block in Jetpack Compose from one KvcHeroSection, with data
 * flowing one way into fixed layout. The section's optional title and subtitle sit above a bundled
 * partner image, and a dark card built from the cta overlaps the bottom of that image. Below, a
 * white card lists each item as an optional remote icon followed by text. No state is kept, so
 * recomposing with a new section redraws everything. Test tags expose the whole section, the title
 * and each item row as resource ids for UI tests.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.rememberAsyncImagePainter

import ua.telviro.R
import ua.telviro.data.rest.entities.kvc.KvcCta
import ua.telviro.data.rest.entities.kvc.KvcHeroItem
import ua.telviro.data.rest.entities.kvc.KvcHeroSection

@Composable
fun KvcHeroBinder(section: KvcHeroSection) {
    // The 40dp bottom padding matches the white card's 40dp offset further down. An offset moves
    // drawing but not measured size, so without this padding the card's lower 40dp would overlap
    // whatever is laid out after this section.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color(0xFFFFFFFF))
        .padding(bottom = 40.dp)
        .semantics { testTagsAsResourceId = true }
        .testTag("kvc_hero_section")
    ) {
        // The tinted background ends at the white card's unshifted layout bottom, so the shifted
        // card appears to straddle the edge of the tint by 40dp.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFDAC8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This Box stacks its two children instead of placing them in sequence. When the text
            // and image column is the taller child, it sets the Box height, and the
            // BottomAlignment card is drawn over the lower part of the image.
            Box {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null title adds nothing and reserves no space. The subtitle keeps its own
                    // 8dp top padding, so it then starts 8dp from the top instead of below a 32dp
                    // title gap.
                    section.title?.let { title ->
                        Text(
                            text = title,
                            color = colorResource(R.color.kvc_orange),
                            fontSize = 28.sp,
                            lineHeight = 34.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .padding(start = 24.dp, top = 32.dp, end = 24.dp)
                                .semantics { testTagsAsResourceId = true }
                                .testTag("kvc_hero_title")
                        )
                    }

                    section.subtitle?.let { subtitle ->
                        Text(
                            text = subtitle,
                            color = colorResource(R.color.kvc_orange),
                            fontSize = 18.sp,
                            lineHeight = 24.sp,
                            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp)
                        )
                    }

                    // The image is a local drawable with no content description, so accessibility
                    // services skip it. It is cropped to fill the full width, 36dp below the
                    // texts.
                    Image(
                        painter = painterResource(R.drawable.ic_kvc_partners),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 36.dp),
                    )
                }

                // Padding is applied after fillMaxWidth, so the card is inset 24dp on each side
                // within the full width, keeping it in line with the text padding above.
                Card(
                    shape = RoundedCornerShape(24.dp),
                    elevation = 8.dp,
                    backgroundColor = Color(0xFF2B2C39),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = 24.dp),
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The cta title and subtitle are used directly as text with no null check.
                        // The cta's buttonText is not shown anywhere in this composable.
                        Text(
                            text = section.cta.title,
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            text = section.cta.subtitle,
                            color = Color.White,
                            fontSize = 14.sp,
                            lineHeight = 16.sp,
                        )
                    }
                }
            }

            // Modifier order matters here: the offset comes after padding and only shifts where
            // the card is drawn, by 40dp. Its measured height, and therefore the tinted column's
            // height, stays the same.
            Card(
                shape = RoundedCornerShape(24.dp),
                elevation = 8.dp,
                backgroundColor = Color.White,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .offset(y = 40.dp)
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                )
                {
                    // Every item becomes one row, in list order. An empty list leaves only the
                    // 24dp vertical padding, giving a 48dp-tall empty card. All rows share one
                    // test tag, so tests find them as a collection.
                    section.items.forEach { item ->
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier =
                                Modifier
                                    .padding(vertical = 16.dp)
                                    .semantics { testTagsAsResourceId = true }
                                    .testTag("kvc_hero_item")
                        ) {
                            // An empty icon string skips both the image and its 16dp spacer, so
                            // the text starts at the row's left edge. Any other string is handed
                            // to Coil as the image model and loaded asynchronously into a 56dp
                            // box.
                            if (item.icon.isNotEmpty()) {
                                Image(
                                    painter = rememberAsyncImagePainter(item.icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(56.dp),
                                )

                                Spacer(Modifier.width(16.dp))
                            }

                            Text(
                                text = item.text,
                                color = Color.Black,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview sample gives both items empty icon strings, so it shows only the text-only branch of
 * the item rows, along with a filled title, subtitle and cta.
 */
@Preview
@Composable
fun PreviewKvcHeroBinder() {
    KvcHeroBinder(
        KvcHeroSection(
            title = "\u041a\u0430\u0440\u0442\u043a\u0430, \u044f\u043a\u0430 \u0440\u0435\u0430\u043b\u044c\u043d\u043e \u0435\u043a\u043e\u043d\u043e\u043c\u0438\u0442\u044c",
            subtitle = "\u041f\u043b\u0430\u0442\u0438 \u043d\u0430 \u043c\u0430\u0440\u043a\u0435\u0442\u043f\u043b\u0435\u0439\u0441\u0456 \u0442\u0430 \u0437\u0430 \u0439\u043e\u0433\u043e \u043c\u0435\u0436\u0430\u043c\u0438",
            items =
                listOf(
                    KvcHeroItem("", "\u0414\u043e 30% \u0432\u0438\u0433\u043e\u0434\u0438"),
                    KvcHeroItem("", "\u0414\u043e 67 \u0434\u043d\u0456\u0432 \u0431\u0435\u0437 %"),
                ),
            cta =
                KvcCta(
                    title = "Example Pay",
                    subtitle = "\u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u043d\u044f \u0437\u0430 10 \u0445\u0432\u0438\u043b\u0438\u043d",
                    buttonText = "\u0412\u0456\u0434\u043a\u0440\u0438\u0442\u0438",
                )
        )
    )
}
