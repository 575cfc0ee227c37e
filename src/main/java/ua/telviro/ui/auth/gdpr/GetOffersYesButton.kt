/*
 * Shows the get_offers_yes_button string with the same font, size, weight, spacing and padding as
 * GetOffersNoButton, so the two render as a matching pair in a Row. Clicks must be handled by the
 * caller, since this text has no handler.
 */
package ua.telviro.ui.auth.gdpr

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.utils.compose.getFonts

@Composable
fun RowScope.GetOffersYesButton() {
    val button = stringResource(R.string.get_offers_yes_button)
    Text(
        text = button,
        modifier = Modifier.padding(vertical = 6.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFonts(),
        letterSpacing = 0.5.sp
    )
}
