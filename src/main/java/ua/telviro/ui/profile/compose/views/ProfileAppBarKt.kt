/*
 * Renders the profile screen's top bar from a server-supplied MePageHeader and picks between a
 * signed-in layout and a guest layout. ProfileAppBar draws a white, elevated Surface and hands the
 * header to one of two private composables, passing along only the click callback that layout
 * uses. Both layouts read text and hex colour strings from the header and fall back to built-in
 * defaults when values are missing. Each interactive or textual element carries a test tag, and
 * testTagsAsResourceId exposes those tags as resource ids for UI tests.
 */
package ua.telviro.ui.profile.compose.views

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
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
import androidx.compose.ui.unit.dp
import com.bank.RemoteImage
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageHeader
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.main.copmpose.NortazoTypography

/**
 * Stateless entry point: the caller owns the header, the anonymous flag and both callbacks, and
 * recomposition with new values switches layouts.
 */
@Composable
fun ProfileAppBar(
    header: MePageHeader?,
    isAnonymous: Boolean,
    onSettingsClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    Surface(modifier = Modifier.fillMaxWidth(), color = Color.White, elevation = 4.dp) {
        // The signed-in layout needs both conditions. For example, isAnonymous=false with
        // header=null still shows the guest layout, which then uses only its defaults.
        if (!isAnonymous && header != null) AuthenticatedUserAppBar(header, onSettingsClick)
        else AnonymousUserAppBar(header, onLoginClick)
    }
}

/**
 * Takes a non-null header, so its fields can be read directly. Shows avatar, name, subtitle and a
 * remote settings icon that calls onSettingsClick.
 */
@Composable
private fun AuthenticatedUserAppBar(header: MePageHeader, onSettingsClick: () -> Unit) {
    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("profile_app_bar")
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Avatar
        MkImage(
            48.dp,
            48.dp,
            header.userAvatarImgUrl,
            false,
            Modifier
                .size(48.dp)
                .clip(CircleShape)
                .semantics { testTagsAsResourceId = true }
                .testTag("user_avatar"),
            ContentScale.Crop,
        )
        // Gap between avatar and text. The following Column takes all remaining width through
        // weight(1f), which pushes the settings icon to the end of the row.
        Spacer(modifier = Modifier.width(12.dp))
        // Title and subtitle
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only null falls back to the default name. An empty string is kept and renders a
            // blank title.
            val textTitle = header.textTitle ?: "Користувач"
            // Colour falls back when null or empty, so "" gives "#2B2B37". Any non-empty value
            // goes to parseColor, which throws IllegalArgumentException unless it is a colour
            // string it accepts, such as "#RRGGBB".
            val textTitleColor = header.textTitleColor
                ?.takeIf { it.isNotEmpty() } ?: "#2B2B37"

            Text(
                text = textTitle,
                color = Color(android.graphics.Color.parseColor(textTitleColor)),
                style = NortazoTypography.titleMedium,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("user_name"),
            )
            Spacer(modifier = Modifier.height(2.dp))
            
            // A missing subtitle becomes an empty Text rather than being omitted, so the 2dp
            // spacer and text line are still laid out.
            val textSubtitle = header.textSubtitle ?: ""
            val textSubtitleColor = header.textSubtitleColor
                ?.takeIf { it.isNotEmpty() } ?: "#636366"
            
            Text(
                text = textSubtitle,
                color = Color(android.graphics.Color.parseColor(textSubtitleColor)),
                style = NortazoTypography.bodyMedium,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("user_subtitle"),
            )
        }
        // Settings button
        val buttonImgUrl = header.buttonImgUrl

        // The local ic_settings drawable serves as both placeholder and error image, so the button
        // stays visible while the URL loads, when it fails, or when buttonImgUrl is unusable.
        // clickable comes after clip, so the press ripple is drawn inside the circle.
        RemoteImage(
            url = buttonImgUrl,
            contentDescription = "Налаштування",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable { onSettingsClick() }
                .semantics { testTagsAsResourceId = true }
                .testTag("settings_button"),
            error = painterResource(R.drawable.ic_settings),
            placeholder = painterResource(R.drawable.ic_settings),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Shown for guests or when no header exists, so every header read is null-safe and each value has
 * its own default.
 */
@Composable
private fun AnonymousUserAppBar(header: MePageHeader?, onLoginClick: () -> Unit) {
    // The same row structure as the signed-in bar, without an avatar. The test tag is distinct so
    // tests can tell which layout is on screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("profile_app_bar_anonymous")
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Title and subtitle
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only null falls back here as well, so an empty server title stays empty instead of
            // showing the default greeting.
            val textTitle = header?.textTitle ?: "Вітаємо на Nortazo! 👋"
            val textTitleColor = header?.textTitleColor
                ?.takeIf { it.isNotEmpty() } ?: "#2B2B37"

            Text(
                text = textTitle,
                color = Color(android.graphics.Color.parseColor(textTitleColor)),
                style = NortazoTypography.titleMedium,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("anonymous_user_title"),
            )
            Spacer(modifier = Modifier.height(2.dp))
            
            val textSubtitle = header?.textSubtitle ?: ""
            val textSubtitleColor = header?.textSubtitleColor
                ?.takeIf { it.isNotEmpty() } ?: "#636366"
                
            Text(
                text = textSubtitle,
                color = Color(android.graphics.Color.parseColor(textSubtitleColor)),
                style = NortazoTypography.bodyMedium,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("anonymous_user_subtitle"),
            )
        }
        // Login button
        Button(
            onClick = onLoginClick,
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("login_button"),
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(
                    android.graphics.Color.parseColor(
                        header?.buttonBgColor
                        ?.takeIf { it.isNotEmpty() } ?: "#FF5722"
                    )
                ),
            ),
        ) {
            // Without a header or buttonText, the login button still renders with its default
            // background but carries an empty label.
            val buttonText = header?.buttonText ?: ""
            val buttonTextColor = header?.buttonTextColor
                ?.takeIf { it.isNotEmpty() } ?: "#FFFFFF"
            
            Text(
                text = buttonText,
                color = Color(android.graphics.Color.parseColor(buttonTextColor)),
                style = NortazoTypography.labelLarge,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("login_button_text"),
            )
        }
    }
}
