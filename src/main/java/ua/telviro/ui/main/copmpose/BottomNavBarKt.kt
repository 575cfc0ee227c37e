/*
 * Draws the app's rounded bottom navigation bar and a dismissible bank info card, and provides a
 * helper that puts the bar into a View-based ComposeView. BottomNavBar makes one equal-width cell
 * per BottomTab entry. Each cell takes its icon and title from the tab, colours them by whether
 * the tab equals selectedTab, and reports taps through onTabSelected. The basket and profile cells
 * can also show a red count badge. BottomBankInfo is a separate card with a small pointer under
 * it; its only link to the bar is the showBankOnboardMessage flag, which changes the bar's top
 * padding.
 */
@file:JvmName("BottomNavBarKt")

package ua.telviro.ui.main.copmpose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.telviro.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BottomNavBar(
    selectedTab: BottomTab,
    onTabSelected: (BottomTab) -> Unit,
    basketBadgeCount: Int = 0,
    ordersBadgeCount: Int = 0,
    showBankOnboardMessage: Boolean = false,
) {
    // With the flag set, the top padding drops to 0 dp. Padding is applied before height, so the
    // bar takes 8 + 80 + 8 = 96 dp of height normally and 88 dp with the flag set.
    val outerBottomPadding = if (showBankOnboardMessage) 0.dp else 8.dp

    Surface(
        modifier = Modifier
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = outerBottomPadding,
                bottom = 8.dp,
            )
            .fillMaxWidth()
            .height(80.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        elevation = 8.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // The loop follows the enum's declaration order. Since every cell has weight 1f, five
            // tabs each get a fifth of the row's width.
            BottomTab.entries.forEachIndexed { index, tab ->
                val isSelected = tab == selectedTab
                // Test tags come from the tab's position, not its identity, so reordering
                // BottomTab changes which tab gets which tag. Every index from 4 upward gets the
                // profile tag.
                val bankSemanticsTag = when (index) {
                    0 -> "bottom_tab_main"
                    1 -> "bottom_tab_catalogue"
                    2 -> "bottom_tab_basket"
                    3 -> "bottom_tab_bank"
                    else -> "bottom_tab_profile"
                }
                // The click target is the whole weighted, full-height cell, not just the icon.
                Box(
                    contentAlignment = Alignment.TopCenter,
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(bankSemanticsTag)
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onTabSelected(tab) },
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The content stacks as 12 dp spacer, 32 dp icon box, 4 dp spacer, then 12
                        // sp text, which keeps it inside the 80 dp bar.
                        Spacer(modifier = Modifier.height(12.dp))

                        // The highlight background is drawn after the horizontal padding, so the
                        // pill sits 8 dp inside each edge of the cell.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp)
                                .padding(horizontal = 8.dp)
                                .background(
                                    color = if (isSelected) Color(0x1AFF5722)
                                    else Color.Transparent,
                                    shape = RoundedCornerShape(16.dp)
                                )
                        ) {
                            Icon(
                                painter = painterResource(tab.iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = if (isSelected) Color(0xFFFF5722) else Color(0xFF66676F)
                            )

                            // A badge appears only for a positive count. Zero or negative counts
                            // hide it.
                            if (tab == BottomTab.BASKET && basketBadgeCount > 0) {
                                Badge(basketBadgeCount)
                            }
                            if (tab == BottomTab.PROFILE && ordersBadgeCount > 0) {
                                Badge(ordersBadgeCount)
                            }
                        }

                        Spacer(modifier = Modifier.height(4.dp))

                        Text(
                            text = stringResource(tab.titleRes),
                            fontSize = 12.sp,
                            color = if (isSelected) Color(0xFFFF5722) else Color(0xFF66676F),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The circle is offset 12 dp right and 12 dp up from the centre of the 32 dp icon box, so it
 * overlaps the icon's top-right corner. The full decimal count is written inside the fixed 18 dp
 * circle.
 */
@Composable
private fun Badge(count: Int) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .offset(x = 12.dp, y = (-12).dp)
            .background(Color.Red, shape = CircleShape)
            .size(18.dp)
    ) {
        Text(
            text = count.toString(),
            color = Color.White,
            fontSize = 10.sp,
        )
    }
}

/**
 * The card is clickable only when onInfoClick is given. The close icon always calls onClose.
 */
@Composable
fun BottomBankInfo(
    title: String,
    message: String,
    onClose: () -> Unit,
    onInfoClick: (() -> Unit)? = null,
) {
    // The card and the pointer share one remembered interaction source, so a press on either one
    // reaches the ripple of both.
    val interaction = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .fillMaxWidth()
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (onInfoClick != null) {
                        // Without onInfoClick the card gets a plain Modifier, with no click
                        // handling and no ripple.
                        Modifier.clickable(
                            interactionSource = interaction,
                            indication = ripple(),
                        ) {
                            onInfoClick()
                        }
                    } else {
                        Modifier
                    }
                ),
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
            elevation = 4.dp,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Tint Unspecified keeps the drawable's own colours instead of recolouring it.
                Icon(
                    painter = painterResource(R.drawable.ic_card_remind),
                    contentDescription = null,

                    modifier = Modifier.size(60.dp, 48.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Weight 1f gives the text column all width left after the 60 dp icon, the 12 dp
                // and 8 dp spacers and the 18 dp close icon, inside 16 dp padding.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        style = NortazoTypography.titleSmall_14,
                        color = colorResource(R.color.black),
                        maxLines = 3
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = message,
                        style = NortazoTypography.bodySmall,
                        color = colorResource(R.color.body_medium_color),
                        maxLines = 3
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // This clickable sits inside the card's clickable, so a tap on the close icon is
                // handled here and calls onClose rather than onInfoClick.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "Close",
                    tint = colorResource(R.color.body_medium_color),
                    modifier = Modifier
                        .size(18.dp)
                        .clickable(onClick = onClose)
                )
            }
        }
        // The pointer is a 12 dp square turned 45 degrees into a diamond. It is drawn after the
        // Surface and pushed 6 dp down from the bottom edge, so its lower half sticks out below
        // the card. Its horizontal bias of 0.415 puts it at (width − 12) / 2 × 1.415 from the
        // left; for a 360 dp box that is 174 × 1.415 ≈ 246 dp.
        Box(
            modifier = Modifier
                .align(BiasAlignment(0.415f, 1f))
                .offset(y = 6.dp)
                .size(12.dp)
                .rotate(45f)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.White)
                .then(
                    if (onInfoClick != null) {
                        // The same onInfoClick check as the card, so the pointer is clickable
                        // exactly when the card is.
                        Modifier.clickable(
                            interactionSource = interaction,
                            indication = ripple(),
                        ) {
                            onInfoClick()
                        }
                    } else {
                        Modifier
                    }
                )
        )
    }
}

/**
 * Preview with both badges set, so both counts render.
 */
@Composable
@Preview(showBackground = true)
fun BottomNavBarPreview() {
    BottomNavBar(
        selectedTab = BottomTab.CAMPAIGNS,
        onTabSelected = {},
        basketBadgeCount = 3,
        ordersBadgeCount = 5,
        showBankOnboardMessage = false,
    )
}

@Composable
@Preview(showBackground = true)
fun BottomBankInfoPreview() {
    // The long message lets the preview show the 3-line limit on the text.
    BottomBankInfo(
        title = "Думаєте про Nova Visa Card?",
        message = "Вона думає про вас Вона думає про вас Вона думає  " +
                "Вона думає про вас Вона думає про вас Вона думає про вас Вона думає " +
                "про вас Вона думає про вас Вона думає про вас Вона думає про вас",
        onClose = {}
    )
}

/**
 * A fresh resource id is returned on each read; the value is not stored.
 */
val bankTabIcon: Int
    get() = R.drawable.navbar_bank

val bankTabName: Int
    get() = R.string.bottom_bab_bar_label_bank

/**
 * Lets non-Compose callers host the bar. The values are passed as plain parameters, so updated
 * badges or selection need another call, and each call replaces the view's previous content.
 */
fun setBottomNavBarContent(
    composeView: ComposeView,
    selectedTab: BottomTab,
    onTabSelected: (BottomTab) -> Unit,
    basketBadgeCount: Int,
    ordersBadgeCount: Int,
    showBankOnboardMessage: Boolean,
) {
    composeView.setContent {
        BottomNavBar(
            selectedTab = selectedTab,
            onTabSelected = onTabSelected,
            basketBadgeCount = basketBadgeCount,
            ordersBadgeCount = ordersBadgeCount,
            showBankOnboardMessage = showBankOnboardMessage,
        )
    }
}
