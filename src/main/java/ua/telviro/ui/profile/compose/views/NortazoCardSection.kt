/*
 * Draws a UserNortazoCardSection in Compose: a title row, then a card with the card picture, the
 * balance and a button, with texts, images and colours taken from the section's fields. Whether
 * the balance is masked comes from the hide_balance_enabled flag in TinyDB. The flag is read once
 * when the section is first composed, and after that it is followed through a preference listener
 * that stays registered as long as the section is in composition. parseColorOr turns the section's
 * colour strings into Compose colours and falls back when a string is missing or invalid.
 */
package ua.telviro.ui.profile.compose.views

import android.content.SharedPreferences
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.bank.RemoteImage

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.UserNortazoCardSection
import ua.telviro.ui.main.copmpose.NortazoTypography
import ua.telviro.utils.TinyDB

/**
 * The signed-in user's Nortazo card on the profile page: the section title, then a card with the
 * card's picture, its balance (masked while "hide balance" is on) and a button. Every part opens
 * the bank through NORTAZO_CARD_INFO. Any other MePageSection renders nothing.
 */
@Composable
fun NortazoCardSection(section: MePageSection, onLinkClick: (String) -> Unit) {
    // Any other section type returns before any state is remembered or any listener is registered.
    if (section !is UserNortazoCardSection) return

    val context = LocalContext.current
    // remember keeps one TinyDB across recompositions, so the DisposableEffect keyed on it is not
    // restarted each time the section redraws.
    val db = remember { TinyDB(context) }
    // This reads the stored flag only once, when the section enters composition; later changes
    // reach hideBalance only through the listener below.
    var hideBalance by remember { mutableStateOf(db.getBoolean("hide_balance_enabled")) }

    // Follows the hide-balance switch made elsewhere while this section is shown.
    DisposableEffect(db) {
        // The listener is called for every changed preference key, so it filters on
        // hide_balance_enabled and then rereads the flag; assigning hideBalance recomposes the
        // balance text.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "hide_balance_enabled") {
                hideBalance = db.getBoolean("hide_balance_enabled")
            }
        }
        db.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering on dispose stops the listener from outliving the section and writing into
        // the state of a composition that is gone.
        onDispose { db.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    // One handler is shared by the title row, the card and the button, so all three open the same
    // link.
    fun openCard() {
        onLinkClick(ProfileLinkId.NORTAZO_CARD_INFO.value)
    }

    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clipping before clickable keeps the press ripple inside the rounded 4 dp corners; the
        // card and the button row follow the same order.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable(onClick = { openCard() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A missing or invalid title colour falls back to #2B2B37 through parseColorOr.
            Text(
                text = section.sectionTitle,
                color = parseColorOr(section.sectionTitleColor, "#2B2B37"),
                style = NortazoTypography.titleLarge,
                modifier = Modifier
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                    .testTag("nortazo_card_section_title")
            )
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.black_arrow_right),
                contentDescription = "navigation arrow"
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = { openCard() })
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .testTag("nortazo_card_section_card")
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty image URL is passed as null, so RemoteImage gets no address instead
                    // of an empty string.
                    RemoteImage(
                        url = section.imgUrl.takeIf { it.isNotEmpty() },
                        modifier = Modifier.height(40.dp)
                            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                            .testTag("nortazo_card_section_card_image"),
                        contentScale = ContentScale.Inside,
                    )
                    // When hidden, the fixed mask text takes the balance's place but keeps the
                    // balance's colour and style.
                    Text(
                        text = if (hideBalance) HIDDEN_BALANCE_TEXT else section.nortazoBalanceUah,
                        color = parseColorOr(section.nortazoBalanceColor, "#2B2B37"),
                        style = NortazoTypography.titleMedium,
                        modifier = Modifier
                            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                            .testTag("nortazo_card_section_card_balance")
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The button row has its own click handler inside the clickable card; both
                // handlers call openCard, so either tap gives the same result.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = { openCard() })
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                        .testTag("nortazo_card_section_card_button"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RemoteImage(
                        url = section.buttonImgUrl.takeIf { it.isNotEmpty() },
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Inside,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = section.buttonText,
                        style = NortazoTypography.bodySmall,
                    )
                }
            }
        }
    }
}

/** The colour of a "#RRGGBB" string; an empty or unparsable one gives fallback. */
internal fun parseColorOr(color: String?, fallback: String): Color =
    Color(
        try {
            // Null or empty input goes straight to fallback. Otherwise parseColor throws
            // IllegalArgumentException on a string it cannot read, and the catch parses fallback
            // instead: for example "#12345" has five digits, throws, and "#2B2B37" is used.
            // fallback must itself parse, or the second call throws.
            AndroidColor.parseColor(color?.takeIf { it.isNotEmpty() } ?: fallback)
        } catch (e: IllegalArgumentException) {
            AndroidColor.parseColor(fallback)
        }
    )

/**
 * Shown in place of section.nortazoBalanceUah while hideBalance is true.
 */
private const val HIDDEN_BALANCE_TEXT = "•••• ₴"
