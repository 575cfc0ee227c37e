/*
 * Wraps a row's content in a horizontally draggable card that slides aside to uncover a confirm
 * action on the left (green, when dragged right) or a cancel action on the right (red, when
 * dragged left). One remembered horizontal offset is the shared state. Drag deltas pass through
 * applyDragResistance into it. Releasing the drag runs resetAfterDrag, which picks the open or
 * closed position and animates there through animateOffset. The custom layout reads the offset to
 * size the uncovered action and shift the foreground.
 */
package ua.nortazo.hubapp.presentation.orders.components

import android.annotation.SuppressLint
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Upper bound on how far the card opens; the real limit is also capped at half the row width.
 */
private val ActionWidth = 56.dp

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun SwipeableOrderItem(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    enabled: Boolean = false,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val haptic = rememberHubHaptic()
    val density = LocalDensity.current
    val actionWidthPx = with(density) { ActionWidth.toPx() }

    // Positive values uncover the confirm action and negative values the cancel action. Because
    // the Canvas and the measure block both read it, every change causes a redraw and a remeasure.
    val offsetX = remember { mutableFloatStateOf(0f) }
    // Set once the action is fully revealed during a drag, so the haptic fires only once.
    val thresholdReached = remember { mutableStateOf(false) }

    // Each time enabled turns true, an open card springs back to rest; turning it false leaves the
    // offset where it is.
    LaunchedEffect(enabled) {
        if (enabled) {
            animateOffset(offsetX.floatValue, 0f, Spring.StiffnessLow) { offsetX.floatValue = it }
        }
    }

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Example: at 2x density 56dp is 112px, so a 400px row gets min(200, 112) = 112px, while a
        // 180px row is limited to 90px.
        val maxDraggedOffsetPx = (with(density) { maxWidth.toPx() } * 0.5f).coerceAtMost(actionWidthPx)

        Layout(
            modifier = Modifier.clip(RoundedCornerShape(12.dp)),
            content = {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    val offset = offsetX.floatValue
                    if (offset != 0f) {
                        // Nothing is painted at rest, so the rounded clip shows only the
                        // foreground.
                        drawRect(color = if (offset > 0f) Color(0xFF2E7D32) else Color(0xFFC62828))
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                haptic()
                                onConfirm()
                                offsetX.floatValue = 0f
                            },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Default.ThumbUp,
                        contentDescription = "Підтвердити",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White,
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                haptic()
                                onCancel()
                                scope.launch {
                                    // Unlike confirm, which jumps straight to 0, cancel springs
                                    // the card back slowly from wherever it is.
                                    animateOffset(offsetX.floatValue, 0f, Spring.StiffnessVeryLow) {
                                        offsetX.floatValue = it
                                    }
                                }
                            },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Скасувати",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White,
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .draggable(
                            state = rememberDraggableState { delta ->
                                val newOffset = offsetX.floatValue +
                                    applyDragResistance(offsetX.floatValue, delta, maxDraggedOffsetPx)
                                // The offset is never clamped here; resistance only slows growth
                                // past the maximum, and releasing the drag pulls it back to the
                                // maximum or to 0.
                                offsetX.floatValue = newOffset
                                // thresholdReached is cleared in onDragStarted, so this haptic
                                // fires at most once per drag, at the first frame the full width
                                // is reached.
                                if (!thresholdReached.value && abs(newOffset) >= maxDraggedOffsetPx) {
                                    thresholdReached.value = true
                                    haptic()
                                }
                            },
                            orientation = Orientation.Horizontal,
                            onDragStarted = {
                                thresholdReached.value = false
                                haptic()
                            },
                            onDragStopped = { velocity ->
                                scope.launch { resetAfterDrag(velocity, maxDraggedOffsetPx, offsetX) }
                            },
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    content()
                }
            },
        ) { measurables, constraints ->
            val foreground = measurables[3].measure(constraints)
            // Children are indexed by declaration order: 0 background, 1 confirm, 2 cancel, 3
            // foreground. The foreground is measured with the incoming constraints, so its height
            // sets the row height for all four.
            val height = foreground.height
            val width = constraints.maxWidth
            val offset = offsetX.floatValue.roundToInt()
            // At most one of these is non-zero. Offset 30 gives confirm width 30 and cancel 0, and
            // -30 the reverse; each is clamped to the row width.
            val rightW = offset.coerceIn(0, width)
            val leftW = (-offset).coerceIn(0, width)

            val bg = measurables[0].measure(Constraints.fixed(width, height))
            val right = measurables[1].measure(Constraints.fixed(rightW, height))
            val left = measurables[2].measure(Constraints.fixed(leftW, height))

            layout(width, height) {
                bg.place(0, 0)
                if (rightW > 0) right.place(0, 0)
                // Confirm is pinned to the left edge and cancel to the right edge. The foreground
                // is placed last so it draws above them, shifted by the offset.
                if (leftW > 0) left.place(width - leftW, 0)
                foreground.place(offset, 0)
            }
        }
    }
}

private suspend fun resetAfterDrag(
    velocity: Float,
    maxDraggedOffsetPx: Float,
    offsetX: MutableFloatState,
) {
    val offset = offsetX.floatValue
    // Extrapolates where a fling would carry the card: offset 40 with velocity 600 projects to 90.
    val projectedOffset = offset + velocity / 12f
    // Direction follows the current side of the card, falling back to the projected side when the
    // card sits exactly at 0.
    val direction = sign(offsetX.floatValue).takeIf { it != 0f } ?: sign(projectedOffset)
    val targetValue = when {
        // Nearly open: it stays open unless flung back faster than 742.5 px/s. With max 112 and
        // offset 105, velocity -600 keeps 112, but -800 closes to 0.
        abs(offset) >= maxDraggedOffsetPx * 0.9f -> {
            if (
                abs(offset) > maxDraggedOffsetPx * 0.72f &&
                velocity * direction >= -742.5f
            ) {
                direction * maxDraggedOffsetPx
            } else {
                0f
            }
        }
        // The open side here follows the projection, so a hard fling can cross over. Offset 20
        // with velocity -1800 projects to -130 and snaps to -112. Offset 40 with velocity -900
        // projects to -35, which is below half of 112, so the card closes.
        abs(projectedOffset) >= maxDraggedOffsetPx * 0.5f || abs(velocity) >= 1650f -> {
            if (projectedOffset >= 0f) maxDraggedOffsetPx else -maxDraggedOffsetPx
        }
        else -> 0f
    }

    animateOffset(offsetX.floatValue, targetValue, Spring.StiffnessVeryLow) { value ->
        offsetX.floatValue = value
    }
}

private suspend fun animateOffset(
    from: Float,
    to: Float,
    stiffness: Float,
    onUpdate: (Float) -> Unit,
) {
    // Suspends until the non-bouncy spring settles, pushing each frame's value through onUpdate.
    // It stops early if the calling coroutine is cancelled, for example when the LaunchedEffect
    // restarts.
    animate(
        initialValue = from,
        targetValue = to,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = stiffness,
        ),
    ) { value, _ -> onUpdate(value) }
}

// Dragging back towards the rest position is slightly amplified; dragging further out gets
// progressively harder the closer the offset is to the maximum.
private fun applyDragResistance(offset: Float, delta: Float, maxOffset: Float): Float {
    // A zero-width row gives no limit; returning early also avoids dividing by zero below.
    if (maxOffset <= 0f) return delta
    // A delta with the opposite sign to the offset moves toward rest: offset 50 with delta -10
    // yields -11.5.
    if (offset != 0f && delta * offset < 0f) return delta * 1.15f
    // Example with max 112: offset 56 gives progress 0.5^1.3 ≈ 0.41 and factor ≈ 0.75, so delta 10
    // becomes about 7.5. At or past the maximum the factor bottoms out at 0.45.
    val progress = (abs(offset) / maxOffset).coerceIn(0f, 1f).pow(1.3f)
    return delta * (0.95f - 0.5f * progress)
}
