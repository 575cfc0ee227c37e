/*
 * Draws the cancel reasons as one rounded white card with a row per entry in cancelReasons, each
 * row holding a selector and its label. It keeps a single choice in the caller's MutableState: a
 * tap writes that reason's code, and each row shows as selected when its code equals the stored
 * value. Because the state is owned by the caller, other parts of the screen that read it see
 * every change.
 */
package ua.nortazo.hubapp.presentation.cancelorder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.nortazo.hubapp.presentation.theme.OnSurfaceVariant
import ua.nortazo.hubapp.presentation.theme.ScreenBackgroundLight
import ua.nortazo.hubapp.presentation.cancelorder.CancelReasonSelector
import ua.nortazo.hubapp.presentation.cancelorder.cancelReasons

/**
 * Declared on LazyItemScope, so it can only be called inside a lazy list item block, though the
 * body uses nothing from that scope. A null selectedReason means no row is selected. If two
 * reasons share a code, both rows show as selected.
 */
@Composable
internal fun LazyItemScope.CancelReasonItemContent(selectedReason: MutableState<String?>) {
    // Modifier order matters here: shadow comes before clip so the shadow is not cut off, clip
    // comes before background so the white fill follows the 8dp corners, and padding comes last so
    // the 4dp top and bottom gap is white too.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = 2.dp, shape = RoundedCornerShape(size = 8.dp))
            .clip(RoundedCornerShape(size = 8.dp))
            .background(Color.White)
            .padding(vertical = 4.dp),
    ) {
        // With an empty cancelReasons the card still draws, holding only its 8dp of vertical
        // padding.
        cancelReasons.forEachIndexed { index, reason ->
            val rowModifier = Modifier
            // clickable is applied before padding, so the whole padded row area, including the
            // ripple, responds to a tap.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = rowModifier
                    .fillMaxWidth()
                    .clickable(onClick = { selectedReason.value = reason.code })
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            ) {
                // The selector has its own click handler with the same effect as the row's, so a
                // tap on it selects the reason whichever handler receives it.
                val selectModifier = Modifier
                CancelReasonSelector(
                    selected = selectedReason.value == reason.code,
                    modifier = selectModifier
                        .size(20.dp)
                        .clickable(onClick = { selectedReason.value = reason.code }),
                )
                // This spacer sets the fixed 12dp gap between the 20dp selector and the label.
                Spacer(modifier = Modifier.size(12.dp))
                // weight(1f) gives the label all the width left after the selector and spacer, so
                // long labels wrap instead of pushing the row wider.
                Text(
                    text = reason.label,
                    color = OnSurfaceVariant,
                    fontSize = 15.sp,
                    lineHeight = 20.sp,
                    modifier = Modifier.weight(1f),
                )
            }
            // Divider between rows, none after the last one
            if (index < cancelReasons.lastIndex) {
                // For three reasons, lastIndex is 2, so dividers are drawn after indices 0 and 1
                // only; the 16dp padding insets each divider to line up with the row content.
                HorizontalDivider(color = ScreenBackgroundLight, modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
