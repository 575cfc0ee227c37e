/*
 * Renders the hero image as a lazy-list item: a 200 by 200 dp image from landing.heroImage,
 * centered in a full-width box.
 */
package ua.telviro.ui.thankyou

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ua.telviro.data.rest.entities.api2.thanks.ThanksLanding
import ua.telviro.ui.compose.MkImage

@Composable
fun LazyItemScope.OrderConfirmationHeroItem(landing: ThanksLanding) {
    // Padding comes before fillMaxWidth, so the box fills the width left after 24 dp on each side,
    // which is the full width minus 48 dp.
    Box(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        MkImage(
            width = 200.dp,
            height = 200.dp,
            url = landing.heroImage,
            false
        )
    }
}
