/*
 * Copies sizes, color, alpha and animated values into a remembered CrossfadeState on each
 * recomposition. It then crossfades for 100 ms whenever isShown flips, drawing CrossfadeContent
 * from that holder.
 */
package com.bank

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Composable
private fun CrossfadeProgressContent(
    sizes: SizeParams, enabled: Boolean, state: ProgressState, color: Color,
    changingProgress: Boolean, maxProgress: Float, animValues: AnimatedValues,
    direction: Int
) {
    // Remembered so that one holder persists across recompositions and is mutated, not recreated.
    val currentState = remember { CrossfadeState() }

    currentState.inset.value = sizes.inset
    currentState.strokeWidth.value = sizes.strokeWidth
    currentState.tailWidth.value = sizes.tailWidth
    currentState.tailHeight.value = sizes.tailHeight
    currentState.tailVisible.value = enabled && !state.isShown()
    currentState.color.value = color
    // While progress changes, alpha is progress divided by max, clamped to 0..1, so 30 of 120
    // gives 0.25; otherwise it is 1.
    currentState.alpha.value = if (changingProgress) {
        (state.progress() / maxProgress).coerceIn(0f, 1f)
    } else 1f

    currentState.arcOffset.value = animValues.arcOffset.value
    currentState.sweep.value = animValues.sweep.value
    currentState.rotation.value = animValues.rotation.value
    currentState.tailScale.value = animValues.tailScale.value

    Crossfade(
        targetState = state.isShown(),
        animationSpec = tween(100)
    ) { isShown ->
        CrossfadeContent(sizes, color, direction, currentState)
    }
}
