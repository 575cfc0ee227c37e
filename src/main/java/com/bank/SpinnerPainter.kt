/*
 * Draws a circular progress arc from Compose state that callers change to animate it, with an
 * optional triangular tail at its leading end. Rotation, arcOffset and sweep are multiplied by 360
 * to turn them into arc angles, and every dp value is converted to pixels at draw time. The
 * painter reports no intrinsic size, and the arc's radius comes from stroke and inset rather than
 * from the drawing area.
 */
package com.bank

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kotlin.math.min

internal class SpinnerPainter : Painter() {
        val color = mutableStateOf(Color.Unspecified)
        val alpha = mutableStateOf(1f)
        val inset = mutableStateOf(0.dp)
        val strokeWidth = mutableStateOf(5.dp)
        val tailVisible = mutableStateOf(false)
        val tailWidth = mutableStateOf(0.dp)
        val tailHeight = mutableStateOf(0.dp)
        val tailScale = mutableStateOf(1f)
        /**
         * The tail reuses this one Path, built by EvenOddPathFactory with even-odd fill, on every
         * draw, which is why it is reset before being rebuilt.
         */
        val path = LazyFactory.createDefault(EvenOddPathFactory)

        val tailPath: Path
            get() = path.value

        val arcOffset = mutableStateOf(0f)
        val sweep = mutableStateOf(0f)
        val rotation = mutableStateOf(0f)

        /**
         * Returning true tells Compose that the painter handles alpha itself, so the value is
         * stored and passed to both drawArc and drawPath.
         */
        override fun applyAlpha(alpha: Float): Boolean {
            this.alpha.value = alpha
            return true
        }

        override val intrinsicSize: Size
            get() = Size.Unspecified

        override fun DrawScope.onDraw() {
            val tempRotation = rotation.value
            val tempCenter = center
            // The whole drawing is turned by rotation, taken as degrees, about the center, and the
            // same value also feeds the arc angles below.
            rotate(tempRotation, tempCenter) {
                val tempInset = inset.value.toPx()
                // The radius is half the stroke plus the inset: a 5 dp stroke with 0 dp inset
                // gives a 2.5 dp circle centred in the canvas.
                val tempRadius = strokeWidth.value.toPx() / 2f + tempInset
                val bounds = size.center.let {
                    Rect(
                        left = it.x - tempRadius,
                        top = it.y - tempRadius,
                        right = it.x + tempRadius,
                        bottom = it.y + tempRadius,
                    )
                }
                // For example, rotation 0, arcOffset 0.25 and sweep 0.75 give a start of 90
                // degrees and a sweep of 270 - 90 = 180 degrees, since rotation cancels out of the
                // sweep.
                val startAngle = (tempRotation + arcOffset.value) * (360f)
                val sweepAngle = (tempRotation + sweep.value) * (360f) - startAngle
                drawArc(
                    color = color.value,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    topLeft = bounds.topLeft,
                    size = bounds.size,
                    alpha = alpha.value,
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        width = strokeWidth.value.toPx(),
                        cap = StrokeCap.Square
                    )
                )
                if (tailVisible.value) {
                    // Clearing last frame's tail comes first, then a triangle is built with its
                    // base along the top and its apex tailHeight below, all sizes scaled by
                    // tailScale.
                    tailPath.reset()
                    tailPath.moveTo(0f, 0f)
                    tailPath.lineTo(tailWidth.value.toPx() * tailScale.value, 0f)
                    tailPath.lineTo(
                        (tailWidth.value.toPx() * tailScale.value) / 2,
                        (tailHeight.value.toPx() * tailScale.value)
                    )
                    // Moves the triangle so its base is centred on the arc's right edge at angle
                    // zero, half a stroke below the center line.
                    tailPath.translate(
                        Offset(
                            (bounds.center.x
                                    + min(bounds.width, bounds.height) / 2f
                                    - (tailWidth.value.toPx() * tailScale.value) / 2),
                            bounds.center.y + strokeWidth.value.toPx() / 2f
                        )
                    )
                    tailPath.close()
                    val tailTempCenter = center
                    // Rotating by the arc's end angle carries the tail from the zero-degree
                    // position to the leading end of the arc.
                    rotate(startAngle + sweepAngle, tailTempCenter) {
                        drawPath(
                            path = tailPath,
                            color = color.value,
                            alpha = alpha.value
                        )
                    }
                }
            }
        }


        private object EvenOddPathFactory : () -> Path {
            override fun invoke(): Path =
                Path().apply {
                    fillType = PathFillType.EvenOdd
                }
        }
    }
