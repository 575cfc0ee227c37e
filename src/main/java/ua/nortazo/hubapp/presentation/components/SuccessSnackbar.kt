/*
 * Shows success snackbars: HubSnackbarHost takes each SnackbarData from a SnackbarHostState and
 * animates between them with a slide-and-fade enter and a shorter exit. The message text goes
 * through parseSuccessMessage, which splits it into a title and an optional '#' subtitle.
 * SuccessSnackbarContent then draws a check badge, the text and a close button. The close button
 * plays a haptic and then dismisses the current snackbar. isOrderSuccessMessage lets callers check
 * a message against two fixed order prefixes.
 */
package ua.nortazo.hubapp.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bank.MultiplexFunction
import com.bank.TitleSemanticsLambda

import ua.nortazo.hubapp.presentation.theme.SuccessSnackbarBackground
import ua.nortazo.hubapp.presentation.theme.SuccessSnackbarCheckGreen
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic

/** Вхід: вертикальний слайд разом з появою. */
private val enterTransition = slideInVertically(
    animationSpec = tween(durationMillis = 340, easing = FastOutSlowInEasing),
    initialOffsetY = TitleSemanticsLambda(7),
) + fadeIn(tween(280, easing = FastOutSlowInEasing))

/** Вихід: коротше по часу. */
private val exitTransition = slideOutVertically(
    animationSpec = tween(durationMillis = 240),
    targetOffsetY = MultiplexFunction(10) as (Int) -> Int,
) + fadeOut(tween(200))

/** Enter and exit together, as [HubSnackbarHost] plays them. */
internal fun SuccessSnackbarTransition(): ContentTransform = enterTransition togetherWith exitTransition

/**
 * Each new SnackbarData shown by hostState becomes the AnimatedContent target, so the outgoing
 * snackbar plays the exit transition while the incoming one plays the enter transition.
 */
@Composable
fun HubSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = {
            AnimatedContent(
                targetState = it,
                transitionSpec = {
                    (enterTransition togetherWith exitTransition)
                },
                label = "success_snack"
            ) {
                // Here `it` is the SnackbarData being rendered, not the outer lambda parameter, so
                // each animated slot parses its own message.
                val (title, subtitle) = parseSuccessMessage(it.visuals.message)
                // The bound it::dismiss ends only this snackbar, which resumes its showSnackbar
                // call with a dismissed result.
                SuccessSnackbarContent(
                    title,
                    subtitle,
                    it::dismiss,
                )
            }
        },
    )
}

@Composable
fun SuccessSnackbarContent(
    title: String,
    subtitle: String?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The remembered haptic is called on close, before onDismiss.
    val haptic = rememberHubHaptic()

    // The row holds badge, text and close button; the text column's weight(1f) takes the remaining
    // width, which keeps the button at the right edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = SuccessSnackbarBackground,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Green circle with white check
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = SuccessSnackbarCheckGreen,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 14dp check sits centred in the 24dp green circle; it has no content description
            // because the title carries the meaning.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color.White
            )
        }

        // Text block
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title shows the text before " #", or the whole message when there is none.
            Text(
                text = title,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // With a null subtitle the column holds only the title, so the snackbar is a single
            // line.
            subtitle?.let { sub ->
                Text(
                    text = sub,
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 12.sp
                )
            }
        }

        // Dismiss button
        IconButton(
            onClick = {
                haptic()
                onDismiss()
            },
            modifier = Modifier.size(24.dp)
        ) {
            // Clicking the 24dp button plays the haptic and then calls onDismiss.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/** Splits a message at " #" into a title and an optional subtitle that starts with '#'. */
internal fun parseSuccessMessage(message: String): Pair<String, String?> {
    // Only the first " #" counts, so later occurrences stay inside the subtitle.
    val index = message.indexOf(" #")
    return if (index >= 0) {
        // Example: in "Order placed #1234" the index is 12, so the title is "Order placed".
        val title = message.substring(0, index).trim()
        // Starting at index + 1 skips the space but keeps the '#', so the subtitle in that example
        // is "#1234".
        val subtitle = message.substring(index + 1).trim()
        Pair(title, subtitle.takeIf { it.isNotEmpty() })
    } else {
        // Without a match the message is returned untrimmed and no subtitle line is drawn.
        Pair(message, null)
    }
}

/**
 * Returns true when the message begins with either of two fixed Ukrainian phrases.
 */
fun isOrderSuccessMessage(message: String): Boolean {
    // Passing false as ignoreCase makes the match case-sensitive, so a phrase with a different
    // capital letter gives false.
    return message.startsWith("Замовлення підтверджено", false) ||
        message.startsWith("Замовлення скасовано", false)
}
