/*
 * Renders the BNPL block of the profile page from a MePageSection as a tappable title row above a
 * card that shows a limit amount, which can be masked. BnplSection reads the
 * "hide_balance_enabled" flag through TinyDB into Compose state. A preference listener scoped to
 * the composition keeps that state current. The section's runtime type then picks the layout. User
 * sections, and anonymous sections that carry a prescored amount, are mapped field by field onto
 * BnplSectionContent, while anonymous sections without one go to AnonBnplSection.
 */
package ua.telviro.ui.profile.compose.views

import android.content.SharedPreferences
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.AnonBnplProfileScetion
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.UserBnplProfileSection
import ua.telviro.ui.main.copmpose.NortazoTypography
import ua.telviro.utils.TinyDB

/**
 * Shown in place of the limit amount whenever the hide flag is true, so the masked text keeps the
 * currency sign but drops the digits.
 */
private const val HIDDEN_BALANCE_TEXT = "•••• ₴"

/**
 * Entry point for any profile section. A section that is neither AnonBnplProfileScetion nor
 * UserBnplProfileSection matches no branch of the when below and emits nothing.
 */
@Composable
fun BnplSection(section: MePageSection, onLinkClick: () -> Unit) {

    val context = LocalContext.current
    // Remembered without keys, so one TinyDB instance is built per entry into composition and
    // reused across recompositions. That stable instance is also the key of the effect below, so
    // the listener is not re-registered on every recomposition.
    val tinyDb = remember { TinyDB(context) }

    // Seeded from the stored flag on first composition because the listener only reports later
    // changes. Writing to this state triggers recomposition, which swaps the amount for
    // HIDDEN_BALANCE_TEXT or back.
    val hideBalanceState = remember {
        mutableStateOf(tinyDb.getBoolean("hide_balance_enabled"))
    }

    // Listen for changes of the hide-balance preference
    DisposableEffect(tinyDb) {
        // The key check keeps writes to unrelated preferences from touching the state. The value
        // is re-read from tinyDb rather than taken from the callback arguments.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "hide_balance_enabled") {
                hideBalanceState.value = tinyDb.getBoolean("hide_balance_enabled")
            }
        }

        tinyDb.registerOnSharedPreferenceChangeListener(listener)

        // Unregistering here means the listener stops updating the state once the composable
        // leaves composition. The register and unregister pair runs again only if the tinyDb key
        // changes.
        onDispose {
            tinyDb.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    when (section) {
        is AnonBnplProfileScetion -> {
                // A prescored amount decides the layout. With one, the anonymous section reuses
                // the shared card with a fixed limit color. Without one, rendering is handed to
                // AnonBnplSection.
                if (section.bnplPrescoredUah != null) {
                    BnplSectionContent(sectionTitle = section.sectionTitle,
                        sectionTitleColor = section.sectionTitleColor,
                        textTitle = section.textTitle,
                        textTitleColor = section.textTitleColor,
                        limitText = if (!hideBalanceState.value) section.bnplPrescoredUah else HIDDEN_BALANCE_TEXT,
                        limitColor = "#000000",
                        textSubtitle = section.textSubtitle,
                        textSubtitleColor = section.textSubtitleColor,
                        onLinkClick = onLinkClick)
                } else {
                    AnonBnplSection(section, onLinkClick)
                }
        }
        is UserBnplProfileSection -> {
            // User sections always use the shared card. For the limit color, a bnplLimitColor of
            // "" becomes null through ifEmpty and then "#000000" through the elvis, while
            // "#FF6D00" passes through unchanged.
            BnplSectionContent(sectionTitle = section.sectionTitle,
                sectionTitleColor = section.sectionTitleColor,
                textTitle = section.textTitle,
                textTitleColor = section.textTitleColor,
                limitText = if (!hideBalanceState.value) section.bnplLimitUah else HIDDEN_BALANCE_TEXT,
                limitColor = section.bnplLimitColor.ifEmpty { null } ?: "#000000",
                textSubtitle = section.textSubtitle,
                textSubtitleColor = section.textSubtitleColor,
                onLinkClick = onLinkClick)
        }
    }


}

/**
 * Stateless layout shared by both section types. Every text and color arrives as a string, so
 * callers settle masking and fallbacks before the call. The card title and subtitle colors are
 * passed to android.graphics.Color.parseColor with a default swapped in when empty, while
 * limitColor is parsed exactly as given.
 */
@Composable
private fun BnplSectionContent(
    sectionTitle: String,
    sectionTitleColor: String,
    textTitle: String,
    textTitleColor: String,
    limitText: String,
    limitColor: String,
    textSubtitle: String,
    textSubtitleColor: String,
    onLinkClick: () -> Unit
) {
    // testTagsAsResourceId exposes the testTag values below as resource ids to UI Automator based
    // tests. AnonBnplSectionContent sets the same tags.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("bnpl_section")
            .padding(start = 16.dp, end = 16.dp, top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before clickable so the press ripple stays inside the 4.dp rounded shape. The
        // row is only as wide as the title plus the arrow, so taps beside it do nothing.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable { onLinkClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty or malformed section title color falls back to "#2B2B37".
            Text(
                text = sectionTitle,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("bnpl_section_title"),
                color = parseColorOr(sectionTitleColor, "#2B2B37"),
                style = NortazoTypography.titleLarge
            )
            Image(
                painter = painterResource(id = R.drawable.black_arrow_right),
                contentDescription = "navigation arrow",
                modifier = Modifier
                    .size(24.dp)
                    .semantics { testTagsAsResourceId = true }
                    .testTag("bnpl_section_arrow")
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // Clipping to the same 12.dp shape as the Card keeps the ripple inside its rounded
        // corners. Both the card and the title row call the same onLinkClick.
        Card(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("bnpl_section_card")
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable { onLinkClick() },
            shape = RoundedCornerShape(12.dp)
        ) {
            // Absolute.SpaceBetween ignores layout direction, so the title column stays on the
            // left even in right-to-left locales.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This column has no weight, so it is measured first at the width of its longer
                // text. The weighted subtitle then gets the width that remains after this column,
                // the two spacers and the 20.dp arrow.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = textTitle,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("bnpl_section_card_title"),
                        color = Color(android.graphics.Color.parseColor(textTitleColor.ifEmpty { "#2B2B37" })),
                        style = NortazoTypography.bodyMedium
                    )
                    Text(
                        text = limitText,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("bnpl_section_card_limit"),
                        color = Color(
                            android.graphics.Color.parseColor(
                                limitColor
                            )
                        ),
                        style = NortazoTypography.headlineExtraLarge
                    )
                }

                Spacer(modifier = Modifier.width(34.dp))
                // weight(1f) makes a long subtitle wrap inside the remaining width instead of
                // pushing the arrow off the card.
                Text(
                    text = textSubtitle,
                    modifier = Modifier
                        .weight(1f)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("bnpl_section_card_subtitle"),
                    color = Color(android.graphics.Color.parseColor(textSubtitleColor.ifEmpty { "#636366" })),
                    style = NortazoTypography.bodySmall
                )
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.black_arrow_right),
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

/**
 * Variant layout that reads an AnonBnplProfileScetion directly instead of taking strings. Unlike
 * BnplSectionContent, it has no 34.dp gap and no inner arrow, and it parses sectionTitleColor with
 * no fallback.
 */
@Composable
private fun AnonBnplSectionContent(section: AnonBnplProfileScetion, onLinkClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("bnpl_section")
            .padding(start = 16.dp, end = 16.dp, top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable { onLinkClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = section.sectionTitle,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("bnpl_section_title"),
                color = Color(android.graphics.Color.parseColor(section.sectionTitleColor)),
                style = NortazoTypography.titleLarge
            )
            Image(
                painter = painterResource(id = R.drawable.black_arrow_right),
                contentDescription = "navigation arrow",
                modifier = Modifier
                    .size(24.dp)
                    .semantics { testTagsAsResourceId = true }
                    .testTag("bnpl_section_arrow")
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        Card(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("bnpl_section_card")
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable { onLinkClick() },
            shape = RoundedCornerShape(12.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both this column and the subtitle carry weight(1f), so they split the card's
                // inner width equally instead of the column sizing to its text.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = section.textTitle,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("bnpl_section_card_title"),
                        color = Color(android.graphics.Color.parseColor(section.textTitleColor.ifEmpty { "#2B2B37" })),
                        style = NortazoTypography.bodyMedium
                    )
                    // A null prescored amount shows as an empty line. This amount is always shown
                    // unmasked, because nothing in this composable reads the hide-balance flag.
                    Text(
                        text = section.bnplPrescoredUah ?: "",
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("bnpl_section_card_limit"),
                        color = Color(android.graphics.Color.parseColor("#000000")),
                        style = NortazoTypography.headlineExtraLarge
                    )
                }

                Text(
                    text = section.textSubtitle,
                    modifier = Modifier
                        .weight(1f)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("bnpl_section_card_subtitle"),
                    color = Color(android.graphics.Color.parseColor(section.textSubtitleColor.ifEmpty { "#636366" })),
                    style = NortazoTypography.bodySmall
                )
            }
        }
    }
}

/**
 * Preview built from a user section whose prescored amount is null, so it takes the
 * UserBnplProfileSection branch. It shows the "5 000 ₴" limit in its own limit color unless the
 * hide flag reads true.
 */
@Preview
@Composable
private fun BnplSectionPreview() {
    val sampleSection = UserBnplProfileSection(
        textSubtitleColor = "#636366",
        textSubtitle = "Ваш ліміт в Shopmart Wallet",
        textTitleColor = "#2B2B37",
        textTitle = "Використовуйте ліміт для покупок в Shopmart та отримуйте кешбек до 20%",
        bnplLimitUah = "5 000 ₴",
        bnplLimitColor = "#FF6D00",
        sectionTitleColor = "#2B2B37",
        sectionTitle = "Shopmart Wallet",
        bnplPrescoredUah = null
    )
    BnplSection(section = sampleSection, onLinkClick = {})
}
