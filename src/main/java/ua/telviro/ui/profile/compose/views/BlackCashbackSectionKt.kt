/*
 * Renders the profile page's cashback block from a MePageSection, but only when the section is a
 * CashbackProfileSection; any other section draws nothing. The composable reads the
 * "hide_balance_enabled" flag through TinyDB and keeps it in Compose state. A preference listener
 * updates that state, so the three amounts switch between their real text and a masked placeholder
 * without reloading the section. Every tap area calls the caller's onLinkClick with a
 * ProfileLinkId value and does no navigation itself: the title row and card header send
 * BLACK_LANDING, and the lower card row sends BLACK_CASHBACK_PAGE. Colors arrive as hex strings,
 * most with a fixed fallback, and each tagged node gets a tag from BlackCashbackSectionTag for UI
 * tests.
 */
package ua.telviro.ui.profile.compose.views

import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.core.graphics.toColorInt
import com.bank.RemoteImage
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.CashbackProfileSection
import ua.telviro.ui.main.copmpose.NortazoTypography
import ua.telviro.utils.TinyDB

/**
 * Takes the section model and a callback that receives a link id string, so the host decides what
 * each id opens. Colors are parsed with toColorInt, which throws IllegalArgumentException on a
 * string that is not a valid color. The fallbacks below replace only empty or null values, not
 * malformed ones.
 */
@Composable
fun BlackCashbackSection(section: MePageSection, onLinkClick: (String) -> Unit) {
    val context = LocalContext.current
    // remember keeps one TinyDB per composition instance. Without it, a new TinyDB would be built
    // on every recomposition, and the DisposableEffect keyed on db would re-register its listener
    // each time.
    val db = remember { TinyDB(context) }
    // The initial value is read once, when the state is first remembered. Later changes reach it
    // only through the listener below, and writing the state recomposes the amount texts.
    var hideBalance by remember { mutableStateOf(db.getBoolean("hide_balance_enabled")) }

    // Keep the hidden-balance flag in sync with preference changes made elsewhere
    DisposableEffect(db) {
        // The listener is called for every changed key, so it filters on the same key string read
        // above and then re-reads the stored value.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "hide_balance_enabled") {
                hideBalance = db.getBoolean("hide_balance_enabled")
            }
        }
        // Registration happens once per db instance, because the effect is keyed on db.
        db.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering when the composable leaves composition stops the listener from writing to
        // state that is no longer shown.
        onDispose { db.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    // Shared by the title row and the card header so that both taps send the same BLACK_LANDING
    // id; it is passed to clickable as a function reference.
    fun openBlackLanding() {
        onLinkClick(ProfileLinkId.BLACK_LANDING.value)
    }

    // Smart cast: inside this block section is a CashbackProfileSection, which exposes the
    // cashback fields; any other MePageSection subtype produces no UI.
    if (section is CashbackProfileSection) {
        // testTagsAsResourceId exposes testTag values as resource ids to UI automation; it is set
        // on each tagged node before that node's testTag.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true }
                .testTag(BlackCashbackSectionTag.ROOT)
                .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // clip comes before clickable so the press ripple follows the 4dp rounded corners
            // instead of a square.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = ::openBlackLanding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = section.sectionTitle,
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(BlackCashbackSectionTag.SECTION_TITLE),
                    color = Color(section.sectionTitleColor.ifEmpty { "#2b2b37" }.toColorInt()),
                    style = NortazoTypography.titleLarge,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.drawable.black_arrow_right),
                    contentDescription = "navigation arrow",
                    modifier = Modifier
                        .size(24.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag(BlackCashbackSectionTag.SECTION_ARROW)
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The card itself is not clickable. Only its header row and content row handle taps,
            // so pressing the divider between them does nothing.
            Card(
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag(BlackCashbackSectionTag.CARD)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // padding is applied before clickable, so the clickable area and its ripple
                    // lie inside the 16dp inset rather than covering the full header row.
                    Row(
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag(BlackCashbackSectionTag.CARD_HEADER)
                            .padding(16.dp)
                            .clickable(
                                onClick = ::openBlackLanding
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // An empty image URL is turned into null before reaching RemoteImage;
                            // the third positional argument is passed as null.
                            RemoteImage(
                                url = section.blackImgUrl.takeIf { it.isNotEmpty() },
                                modifier = Modifier
                                    .width(60.dp)
                                    .semantics { testTagsAsResourceId = true }
                                    .testTag(BlackCashbackSectionTag.IMAGE),
                                null,
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = section.textTitle,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.TEXT_TITLE),
                                    color = Color(section.textTitleColor.ifEmpty { "#2B2B37" }.toColorInt()),
                                    style = NortazoTypography.titleMedium,
                                )
                                Text(
                                    text = section.textSubtitle,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.TEXT_SUBTITLE),
                                    color = Color(section.textSubtitleColor.ifEmpty { "#636366" }.toColorInt()),
                                    style = NortazoTypography.bodySmall,
                                )
                            }
                        }
                        Image(
                            painter = painterResource(R.drawable.black_arrow_right),
                            contentDescription = "navigation arrow",
                            modifier = Modifier
                                .size(20.dp)
                                .semantics { testTagsAsResourceId = true }
                                .testTag(BlackCashbackSectionTag.ARROW_RIGHT),
                        )
                    }
                    // A 1dp divider between header and content. Color(0x0a000000) is ARGB black
                    // with alpha 0x0a, about 4% opacity.
                    Box(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(Color(0x0a000000))
                    )
                    // Unlike the header, this row sends BLACK_CASHBACK_PAGE, so taps on the
                    // balance area go to a different destination than the title and header.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .semantics { testTagsAsResourceId = true }
                            .testTag(BlackCashbackSectionTag.CARD_CONTENT)
                            .clickable(onClick = { onLinkClick(ProfileLinkId.BLACK_CASHBACK_PAGE.value) }),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both columns in this row use weight(1f), so after the 16dp spacing they
                        // split the remaining width equally. For example, a 328dp row gives each
                        // column 156dp.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // cbTitleColor is checked with isNullOrEmpty, so both null and "" use
                            // the fallback; any other value is parsed as given.
                            Text(
                                text = section.cbTitle,
                                modifier = Modifier
                                    .semantics { testTagsAsResourceId = true }
                                    .testTag(BlackCashbackSectionTag.CARD_CONTENT_TITLE),
                                color = Color(
                                    section.cbTitleColor.takeIf { !it.isNullOrEmpty() }?.toColorInt()
                                        ?: "#2B2B37".toColorInt()
                                ),
                                style = NortazoTypography.bodyMedium
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Same empty-to-null URL handling as the large image, drawn at
                                // 24dp beside the available amount.
                                RemoteImage(
                                    url = section.cbImgUrl.takeIf { it.isNotEmpty() },
                                    modifier = Modifier
                                        .size(24.dp)
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.CB_IMAGE),
                                    null,
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // When hideBalance is true, the amount becomes HIDDEN_BALANCE_TEXT
                                // while the image and color stay the same. cbAvailableColor is
                                // nullable, and null or empty falls back to "#26ADB8".
                                Text(
                                    text = if (hideBalance) HIDDEN_BALANCE_TEXT else section.cbAvailableUah,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.CB_AVAILABLE),
                                    color = Color(section.cbAvailableColor?.takeIf { it.isNotEmpty() }?.toColorInt() ?: "#26ADB8".toColorInt()),
                                    style = NortazoTypography.headlineExtraLarge
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Image(
                                    painter = painterResource(R.drawable.black_arrow_right),
                                    contentDescription = "navigation arrow",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.CB_ARROW),
                                )
                            }
                        }
                        // The right column shows two label–amount pairs. Each row pushes its label
                        // and amount to opposite edges with Absolute.SpaceBetween, which ignores
                        // layout direction, so the label stays on the left even in RTL.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .semantics { testTagsAsResourceId = true }
                                    .testTag(BlackCashbackSectionTag.CB_EXPECTED),
                                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The label and amount share cbExpectedColor, which has no
                                // fallback here, so it is parsed exactly as received.
                                Text(
                                    text = section.cbExpectedLabel,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.CB_EXPECTED_LABEL),
                                    color = Color(section.cbExpectedColor.toColorInt()),
                                    style = NortazoTypography.bodySmall,
                                )
                                Text(
                                    text = if (hideBalance) HIDDEN_BALANCE_TEXT else section.cbExpectedUah,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.CB_EXPECTED_UAH),
                                    color = Color(section.cbExpectedColor.toColorInt()),
                                    style = NortazoTypography.bodySmall,
                                )
                            }
                            // Same layout as the expected row, but this row carries no test tag of
                            // its own; only its two texts do.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = section.cbSpentLabel,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.CB_SPENT_LABEL),
                                    color = Color(section.cbSpentColor.toColorInt()),
                                    style = NortazoTypography.bodySmall,
                                )
                                // The spent amount follows the same hideBalance switch as the
                                // other two amounts, while its label stays visible.
                                Text(
                                    text = if (hideBalance) HIDDEN_BALANCE_TEXT else section.cbSpentUah,
                                    modifier = Modifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag(BlackCashbackSectionTag.CB_SPENT_UAH),
                                    color = Color(section.cbSpentColor.toColorInt()),
                                    style = NortazoTypography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * IDE preview that calls the real composable with a filled CashbackProfileSection and a no-op
 * callback, so taps do nothing.
 */
@Preview
@Composable
private fun BlackCashbackSectionPreview() {
    // The constructor takes these 18 strings positionally, so their order must match its parameter
    // order. The hide flag is still read from TinyDB using the preview's context.
    val section = CashbackProfileSection(
        "Доступно для використання",
        "#636366",
        "Ваш Чорний кешбек",
        "#2B2B37",
        "#2B2B37",
        "Кешбек на наступне замовлення",
        "https://static.shop.example/images/cashback_icon.png",
        "100 ₴",
        "#2B2B37",
        "#26ADB8",
        "#636366",
        "Чорний кешбек",
        "https://static.shop.example/images/black_card.png",
        "150 ₴",
        "250 ₴",
        "#636366",
        "Очікується:",
        "Витрачено:",
    )
    BlackCashbackSection(section = section, onLinkClick = {})
}

/**
 * Shown in place of each cashback amount while the hide-balance preference is on; it keeps the
 * currency sign so only the digits are masked.
 */
private const val HIDDEN_BALANCE_TEXT = "•••• ₴"

/**
 * Test tag strings, one per tagged node, all sharing the prefix of ROOT. Any lookup by a tag must
 * change together with its value.
 */
private object BlackCashbackSectionTag {
    const val ROOT = "black_cashback_section"
    const val SECTION_TITLE = "black_cashback_section_title"
    const val SECTION_ARROW = "black_cashback_section_arrow"
    const val CARD = "black_cashback_section_card"
    const val CARD_HEADER = "black_cashback_section_card_header"
    const val IMAGE = "black_cashback_section_image"
    const val TEXT_TITLE = "black_cashback_section_text_title"
    const val TEXT_SUBTITLE = "black_cashback_section_text_subtitle"
    const val ARROW_RIGHT = "black_cashback_section_arrow_right"
    const val CARD_CONTENT = "black_cashback_section_card_content"
    const val CARD_CONTENT_TITLE = "black_cashback_section_card_content_title"
    const val CB_IMAGE = "black_cashback_section_cb_image"
    const val CB_AVAILABLE = "black_cashback_section_cb_available"
    const val CB_ARROW = "black_cashback_section_cb_arrow"
    const val CB_EXPECTED = "black_cashback_section_cb_expected"
    const val CB_EXPECTED_LABEL = "black_cashback_section_cb_expected_label"
    const val CB_EXPECTED_UAH = "black_cashback_section_cb_expected_uah"
    const val CB_SPENT_LABEL = "black_cashback_section_cb_spent_label"
    const val CB_SPENT_UAH = "black_cashback_section_cb_spent_uah"
}
