/*
 * Renders a profile section made of a horizontal row of equal-width link cards and, when asked, a
 * card with a switch that stores a boolean under KEY_HIDE_BALANCE through TinyDB. The entry
 * composable draws something only when the given section is a BigLinksSection. Each link becomes a
 * BigLinkItem whose width is computed from the screen width and the number of links. A tap passes
 * that link's linkId to onLinkClick. The switch reads its start value from TinyDB once, and each
 * toggle updates both the on-screen state and the stored value.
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bank.RemoteImage

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.BigLinks
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.BigLinksSection
import ua.telviro.ui.main.copmpose.NortazoTypography
import ua.telviro.utils.TinyDB

/**
 * The same key is used both to read the switch's start value and to write each toggle, so the two
 * must stay identical.
 */
const val KEY_HIDE_BALANCE = "hide_balance_enabled"

/**
 * The function shares its name with the imported BigLinksSection class; the type check below and
 * the named-argument constructor call in the preview resolve to the class, while calls passing
 * section resolve to this function.
 */
@Composable
fun BigLinksSection(
    section: MePageSection,
    showHideBalanceCard: Boolean,
    onLinkClick: (String) -> Unit
) {

    val context = LocalContext.current

    // remember keeps a single TinyDB for this call site across recompositions instead of building
    // a new one on each recomposition.
    val tinyDb = remember { TinyDB(context) }

    // The stored flag is read only on first composition because the remember has no keys; a later
    // change written elsewhere under the same key is not picked up until this call leaves and
    // re-enters composition.
    var checked by remember {
        mutableStateOf(tinyDb.getBoolean(KEY_HIDE_BALANCE))
    }

    // This return comes after the remember calls, so they run for every section type; any section
    // other than BigLinksSection renders nothing.
    if (section !is BigLinksSection) return

    Column {

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Every item receives the full list size so all cards share one width; with an empty
            // list no item is composed, so the width division never runs with zero.
            items(section.bigLinks) { link ->
                BigLinkItem(link, onLinkClick, section.bigLinks.size)
            }
        }

        // Only the card's visibility depends on this flag; the switch state above is remembered
        // whether or not the card is shown.
        if (showHideBalanceCard){

            Card(
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("hide_card_balance")
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom=0.dp),
                shape = RoundedCornerShape(12.dp),
                elevation = 0.dp
            ) {
                // Icon, a weighted text column, and the switch sit in one row, so the texts take
                // whatever width the icon, spacer and switch leave.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Left Icon
                    Image(
                        painter = painterResource(R.drawable.hide_balance_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .height(25.dp)
                            .width(20.dp)
                            .semantics { testTagsAsResourceId = true }
                            .testTag("hide_balance_icon")
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    // Texts column takes remaining space
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {

                        Text(
                            text = stringResource(R.string.hide_balance_title),
                            style = NortazoTypography.bodyMedium,
                            color = Color(0xFF2B2B37),
                            fontWeight = FontWeight.Medium
                        )

                        Text(
                            text = stringResource(R.string.hide_balance_subtitle),
                            style = NortazoTypography.bodySmall,
                            color = Color(0xFF8E8E93)
                        )
                    }

                    // Switch
                    Switch(
                        checked = checked,
                        onCheckedChange = {
                            checked = it
                            tinyDb.putBoolean(KEY_HIDE_BALANCE, it)
                        },
                        thumbContent = {},
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = colorResource(R.color.orange_btn_color),
                            checkedBorderColor = colorResource(R.color.orange_btn_color),
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color(0xFFE5E5EA),
                            uncheckedBorderColor = Color(0xFFE5E5EA),
                        ),
                        modifier = Modifier
                            .scale(1f)
                            .semantics { testTagsAsResourceId = true }
                            .testTag("hide_balance_switch"),
                    )
                }
            }
        }
    }


}

/**
 * The caller passes count as the number of links in the row, and the card's width is split from
 * the screen width using that number.
 */
@Composable
private fun BigLinkItem(
    link: BigLinks,
    onLinkClick: (String) -> Unit, count: Int
) {

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The subtraction matches the LazyRow's 16dp side padding and its 8dp gaps between items, so
    // the cards fill the row exactly; for a 360dp screen and 3 links, (360 - 32 - 16) / 3 = 104dp
    // each, and for a single link, 360 - 32 = 328dp.
    val itemWidth = (screenWidth - 16.dp * 2 - 8.dp * (count - 1)) / count

    // Keyed on onLinkClick and link, so the click lambda is rebuilt only when one of them changes
    // and otherwise stays the same instance across recompositions.
    val onClick = remember(onLinkClick, link) {
        { onLinkClick(link.linkId) }
    }

    // The test tag is the linkId itself, and the image and text tags add suffixes to it, so tags
    // stay unique only while linkIds in the section are unique.
    Card(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag(link.linkId)
            .width(itemWidth)
            .height(82.dp)
            .clip(RoundedCornerShape(12.dp))

        .clickable(
            onClick = onClick
        ),
        shape = RoundedCornerShape(12.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // An empty imgUrl becomes null rather than an empty string.
            RemoteImage(
                url = link.imgUrl.takeIf { it.isNotEmpty() },
                modifier = Modifier
                    .size(32.dp)
                    .semantics { testTagsAsResourceId = true }
                    .testTag(link.linkId + "_image"),
                null,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = link.text,
                style = NortazoTypography.bodySmall,
                color = Color(0xFF2B2B37),
                modifier = Modifier.semantics { testTagsAsResourceId = true }
                    .testTag(link.linkId + "_text")
            )
        }
    }
}

/**
 * Builds three sample links with the class constructor and renders them with the balance card
 * shown and a no-op click handler.
 */
@Preview
@Composable
private fun BigLinksSectionPreview() {

    val bigLinks = listOf(
        BigLinks(
            imgUrl = "https://example.com/icon1.png",
            text = "Мої замовлення",
            linkId = "orders"
        ),
        BigLinks(
            imgUrl = "https://example.com/icon2.png",
            text = "Мої бонуси",
            linkId = "bonuses"
        ),
        BigLinks(
            imgUrl = "https://example.com/icon3.png",
            text = "Адреси доставки",
            linkId = "addresses"
        )
    )

    val section = BigLinksSection(
        bigLinks = bigLinks,
    )

    BigLinksSection(
        section = section,
        showHideBalanceCard = true,
        onLinkClick = {}
    )
}
