package ua.telviro.ui.orders.details.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnKastacardSection
import ua.telviro.ui.compose.MkImage
import ua.telviro.utils.compose.getFonts

internal class NortazoCardSectionOpenButtonContent(
    private val section: ReturnKastacardSection
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // with(section) lets the block read the section's nullable button fields directly.
        with(section) {
            open_kastacard_button_icon?.let {
                MkImage(
                    20.dp,
                    20.dp,
                    it.png,
                    false,
                    Modifier.padding(end = 6.dp)
                )
            }

            open_kastacard_button_text?.let {
                Text(
                    text = it,
                    fontFamily = getFonts(),
                    color = Color(0xFFFF5700),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
    }
}
