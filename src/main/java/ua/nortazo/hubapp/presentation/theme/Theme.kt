/*
 * HubAppTheme wraps content in MaterialTheme with one fixed light color scheme and HubTypography.
 * No dark or dynamic branch exists, so every screen it wraps gets the same colors and text styles.
 */
package ua.nortazo.hubapp.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Хаб всегда светлый: тёмной схемы нет. */
private val HubColorScheme = lightColorScheme(
    primary = OrangePrimary,
    onPrimary = Color.White,
    background = Color.White,
    onBackground = TextPrimary,
    surface = Color.White,
    onSurface = OnSurfaceContent,
    surfaceVariant = SurfaceVariant,
    onSurfaceVariant = OnSurfaceVariant,
    outlineVariant = OutlineVariant,
)

@Composable
fun HubAppTheme(content: @Composable () -> Unit) {
    // Composables inside read these values through MaterialTheme.colorScheme and typography.
    MaterialTheme(
        colorScheme = HubColorScheme,
        typography = HubTypography,
        content = content,
    )
}
