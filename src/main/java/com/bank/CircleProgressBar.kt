/*
 * Draws a circular progress indicator in Compose whose look is driven by the pixel offset in
 * ProgressState. The offset, measured against the progress radius, is turned into rotation, sweep
 * and trim values. These are written into a remembered AnimatedValues and drawn by
 * CrossfadeProgressContent inside a Surface. A LaunchedEffect runs SwipeRefreshIndicatorAnimator,
 * and IndicatorLayerTransform applies the graphics layer. The animator, the transform and this
 * function all share one endOffsetY state. Size constants come from compactSize or largeSize
 * depending on the large flag.
 */
package com.bank

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object CircleProgressBar {


    val compactSize = SizeParams(
        size = 40.dp,
        r = 7.5.dp,
        strokethickness = 2.5.dp,
        arrowWidth = 10.dp,
        arrowHeight = 5.dp
    )

    val largeSize = SizeParams(
        size = 56.dp,
        r = 11.dp,
        strokethickness = 3.dp,
        arrowWidth = 12.dp,
        arrowHeight = 6.dp
    )

    @Composable
    fun DrawProgress(
        state: ProgressState,
        progress: Dp,
        modifier: Modifier = Modifier,
        showIndicator: Boolean = true,
        reverse: Boolean = false,
        enabled: Boolean = true,
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = contentColorFor(backgroundColor),
        shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(50)),
        gap: Dp = 16.dp,
        large: Boolean = false,
        padding: Dp = 6.dp

    ) {

        val density = LocalDensity.current
        val sizeParams = if (large) largeSize else compactSize
        // radius is the progress Dp in pixels and is the reference distance for every ratio below,
        // e.g. 80.dp at density 2 gives 160 px.
        val radius = with(density) { progress.toPx() }
        val radiusSize = with(density) { sizeParams.size.roundToPx() }
        val gapPx = with(density) { gap.toPx() }
        val totalDistance = state.indicatorOffset
        // The Surface is raised by padding only while refreshing or once the offset passes 0.5 px;
        // otherwise it stays flat.
        val elevation = if (state.isRefreshing || state.indicatorOffset > 0.5f) padding else 0.dp


        // percent is offset over radius, capped at 1, e.g. 80 px over 160 px gives 0.5; a negative
        // offset gives a negative percent.
        val percent = min(1f, totalDistance / radius)
        // Stays 0 until percent passes 0.4, then rises linearly to 1 at percent 1, e.g. percent
        // 0.7 gives 0.3 × 5/3 = 0.5.
        val baseRotation = max(percent - 0.4f, 0f) * 5f / 3f

        // How far the offset goes past one radius; this is negative while the offset is still
        // inside it.
        val currentDistance = abs(totalDistance) - radius
        // The overshoot is clamped to 0..2 radii and expressed in radii.
        val adjustedPull = (currentDistance.coerceAtMost(radius * 2f) / radius).coerceAtLeast(0f)
        // x/4 − (x/4)² grows from 0 to 0.25 at x = 2, e.g. x = 1 gives 0.25 − 0.0625 = 0.1875, so
        // extraRotation tops out at 0.5.
        val tensionable = adjustedPull / 4f - (adjustedPull / 4f).pow(2)
        val extraRotation = tensionable * 2f

        // The trailing "+ radiusSize - radiusSize" cancels out
        val rotation = (percent * radius + radius * extraRotation * 2f).toInt() + radiusSize - radiusSize
        // baseRotation never exceeds 1, so the sweep runs from 0 up to 0.8.
        val sweepAngle = (baseRotation * 0.8f).coerceAtMost(0.8f)

        // endTrim combines extraRotation and baseRotation through ProgressMath.mulAddScale and is
        // written to trimStart.
        val endTrim = ProgressMath.mulAddScale(extraRotation, 2f, baseRotation * 0.4f - 0.25f, 0.5f)


        // The holder is remembered so it survives recomposition; each composition overwrites its
        // fields below.
        val arrowState = remember {
            AnimatedValues()
        }

        // Gets the integer rotation, e.g. percent 0.5, radius 160 and extraRotation 0 give 80.
        arrowState.arcLength.value = rotation

        arrowState.startAngle.value = 0f
        arrowState.sweepAngle.value = sweepAngle

        arrowState.trimStart.value = endTrim
        arrowState.trimEnd.value = baseRotation.coerceAtMost(1f)


        val endOffsetY = remember {
            mutableStateOf(0f)
        }
        // While a swipe is in progress, endOffsetY tracks arcLength directly; otherwise this
        // composition leaves it untouched.
        if (state.isSwipeInProgress) {
            endOffsetY.value = arrowState.arcLength.value.toFloat()
        }

        val mState = state

        val shouldSelect = mState.isSwipeInProgress
        val selected = mState.isRefreshing
        // Relaunches the animator with pixel size, gap and endOffsetY whenever the swipe or
        // refresh flag changes.
        LaunchedEffect(shouldSelect, selected) {
            SwipeRefreshIndicatorAnimator(mState, radiusSize, gapPx, endOffsetY)
        }
        // The layer transform is rebuilt only when one of its keys changes.
        val onDraw = remember(endOffsetY, radiusSize, reverse, mState, radius) {
            IndicatorLayerTransform(radiusSize, reverse, mState, radius, endOffsetY)
        }

        Surface(
            shape = shape,
            elevation = elevation,
            color = backgroundColor,
            modifier = modifier
                .size(sizeParams.size)
                .graphicsLayer(onDraw),
        ) {
            CrossfadeProgressContent(sizeParams, enabled, mState, contentColor, showIndicator, radius, arrowState)
        }
    }


}
