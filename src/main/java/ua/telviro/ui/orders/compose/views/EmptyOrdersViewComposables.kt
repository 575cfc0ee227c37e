/*
 * Supplies the text content for two buttons: one that leads to authorization and one that returns
 * to a campaign. Both labels come from string resources. Both share 14sp medium-weight text in the
 * app font from getFonts() with 6dp vertical padding.
 */
package ua.telviro.ui.orders.compose.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.utils.compose.getFonts

/**
 * The RowScope receiver matches the content slot of Material Button, so this lambda can be passed
 * straight in as a button's content. Centered alignment only shows when the label wraps onto
 * several lines.
 */
internal val authButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.basket_to_auth),
        modifier = Modifier.padding(vertical = 6.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFonts(),
        letterSpacing = 0.01.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Unlike authButtonContent, this sets no letterSpacing or textAlign, so the Text defaults apply.
 */
internal val backToCampaignButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.basket_back_to_campaign),
        modifier = Modifier.padding(vertical = 6.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFonts()
    )
}
