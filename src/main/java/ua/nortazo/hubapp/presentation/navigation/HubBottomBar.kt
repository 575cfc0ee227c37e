/*
 * Draws a floating white bottom navigation bar with one equal-width cell per HubBottomNavItem
 * entry, and highlights the entry whose route equals currentRoute. Tapping a cell plays a haptic
 * and then passes the item to onItemSelected. The bar keeps no selection state of its own, so the
 * caller must update currentRoute for the highlight to move.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.nortazo.hubapp.presentation.theme.TextTertiary
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic

private val ShadowElevation = 8.dp
private val BarShape = RoundedCornerShape(16.dp)
private val ContentPadding = 8.dp
private val BarHeight = 80.dp
private val IndicatorShape = RoundedCornerShape(16.dp)
/**
 * Same RGB as SelectedContentColor but with alpha 0x1A, so the pill behind a selected icon is a
 * faint version of the selected color.
 */
private val SelectedIndicatorColor = Color(0x1AFF5722)
private val SelectedContentColor = Color(0xFFFF5722)
private val UnselectedContentColor = TextTertiary

@Composable
fun HubBottomBar(
    currentRoute: String,
    onItemSelected: (HubBottomNavItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val haptic = rememberHubHaptic()
    // navigationBarsPadding comes before padding, so the bar clears the system navigation bar and
    // also keeps an 8dp gap on every side.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(ContentPadding),
        shape = BarShape,
        color = Color.White,
        shadowElevation = ShadowElevation,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(BarHeight),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // The declaration order of the entries sets the left-to-right order, and weight(1f)
            // gives each cell the same share of the width.
            HubBottomNavItem.entries.forEach { item ->
                val selected = currentRoute == item.route
                val label = stringResource(item.labelRes)
                // The whole full-height cell is clickable, and tapping the already-selected item
                // still calls onItemSelected.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { haptic(); onItemSelected(item) },
                    contentAlignment = Alignment.TopCenter,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The fixed 80dp Row height holds a 12dp top gap, the 32dp pill, a 4dp gap
                        // and the label, so the icons line up across cells.
                        Spacer(Modifier.height(12.dp))
                        // Background is applied before padding, so the tint fills the padded area:
                        // with the 24dp icon plus 8dp on each side, the pill is 40dp wide.
                        Box(
                            modifier = Modifier
                                .height(32.dp)
                                .background(
                                    color = if (selected) SelectedIndicatorColor else Color.Transparent,
                                    shape = IndicatorShape,
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = item.icon,
                                contentDescription = label,
                                modifier = Modifier.size(24.dp),
                                tint = if (selected) SelectedContentColor else UnselectedContentColor,
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        // The label takes the same selected or unselected color as the icon.
                        Text(
                            text = label,
                            fontSize = 12.sp,
                            color = if (selected) SelectedContentColor else UnselectedContentColor,
                        )
                    }
                }
            }
        }
    }
}
