/*
 * Draws the footer section of a campaign landing page from a KvcFooterSection on a dark vertical
 * gradient. An outer column of at least 834dp spreads two blocks apart. The upper block holds the
 * optional title, subtitle and licence text, then a row of partner logos. The lower block is a
 * fixed phone illustration. The preview composable at the end renders the footer with sample data.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.rememberAsyncImagePainter

import ua.telviro.R
import ua.telviro.data.rest.entities.kvc.KvcFooterSection
import ua.telviro.data.rest.entities.kvc.KvcLicense
import ua.telviro.data.rest.entities.kvc.KvcPartner

@Composable
fun KvcFooterBinder(section: KvcFooterSection) {

    // The gradient runs from top to bottom, from the lighter grey to the darker one, over the
    // column's whole measured height.
    val gradientBg = Brush.verticalGradient(listOf(
        Color(0xFF3D3E4E),
        Color(0xFF22232B)
    ))

    // SpaceBetween together with the 834dp minimum height pushes the phone image to the bottom
    // when the text block is short. If the content is taller, the column simply grows.
    // testTagsAsResourceId exposes the testTag as a resource id, so UI automation tools can find
    // this node.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 834.dp)
            .background(gradientBg)
            .semantics { testTagsAsResourceId = true }
            .testTag("kvc_footer_section"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        // This 30dp top padding adds to each text's own top padding. A shown title therefore
        // starts 62dp below the gradient's top edge. Without a title, the subtitle starts at 30 +
        // 16 = 46dp.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            /* Title */
            section.title?.takeIf { it.isNotEmpty() }?.let {
                // The title is drawn only when it is neither null nor empty. Its 24dp side padding
                // leaves the text the full width minus 48dp.
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(start = 24.dp, top = 32.dp, end = 24.dp)
                        .fillMaxWidth()
                        .semantics { testTagsAsResourceId = true }
                        .testTag("kvc_footer_title"),
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 34.sp,
                )
            }

            /* Subtitle */
            section.subtitle?.takeIf { it.isNotEmpty() }?.let {
                // The subtitle uses white at 80% alpha, so it reads dimmer than the title.
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("kvc_footer_subtitle"),
                    color = Color.White.copy(alpha = 0.80f),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                )
            }

            /* License text */
            if (section.license.text.isNotEmpty()) {
                // The licence object itself is never null-checked here. Only its text is tested
                // for emptiness.
                Text(
                    text = section.license.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("kvc_footer_license"),
                    color = Color.White.copy(alpha = 0.80f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 14.sp,
                )
            }

            // This 32dp gap before the logo row is fixed, whichever of the texts above are shown.
            Spacer(modifier = Modifier.height(32.dp))

            /* Partners logos row */
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads each logo asynchronously from partner.logo, with the same placeholder
                // drawable used while loading and on failure. The white tint makes every logo
                // render as a white silhouette, whatever its original colours. All logos share one
                // test tag, so tests find them as a list.
                section.partners.forEachIndexed { index, partner ->
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = partner.logo,
                            placeholder = painterResource(R.drawable.ic_placeholder),
                            error = painterResource(R.drawable.ic_placeholder),
                            contentScale = ContentScale.Fit,
                        ),
                        contentDescription = partner.name,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("kvc_footer_partner_logo"),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(Color.White)
                    )

                    // Spacers go only between logos, never after the last one. With two partners,
                    // lastIndex is 1, so one 48dp gap follows index 0. An empty list leaves the
                    // row empty.
                    if (index < section.partners.lastIndex) {
                        Spacer(modifier = Modifier.width(48.dp))
                    }
                }
            }
        }

        // ContentScale.Fit scales the bundled drawable to fit within the full width and a height
        // of 416dp, keeping its aspect ratio. The image has no content description, so
        // accessibility services treat it as decorative.
        Image(
            painter = painterResource(R.drawable.img_kvc_phone),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(416.dp),
            contentScale = ContentScale.Fit,
        )

    }


}

@Preview(showBackground = true)
@Composable
fun PreviewKvcFooterBinder() {
    // Sample title, subtitle, licence and two partners show the layout in the IDE preview.
    KvcFooterBinder(
        KvcFooterSection(
            title = "Максимум вигоди",
            subtitle = "У партнерстві з банком",
            license = KvcLicense("АТ \"Зразок Фінанс\". Ліцензія НБУ № 70 від 22.10.2018 р. Реєстраційний номер у Державному реєстрі банків №180 від 07.07.1993 р."),
            partners = listOf<KvcPartner>(
                KvcPartner("Bank", "bank", ""),
                KvcPartner("Visa", "visa", "")),
            buttonText = "Відкрити",
        )
    )
}
