package com.bank

import android.os.SystemClock
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.math.max

@Stable
class CrossfadePainter(
    /**
     * The painter representing the old state.
     *
     * This exists only during the crossfade animation, until it completes, at which point it will
     * be set to null and thrown away.
     */
    private var fromPainter: Painter?,
    /**
     * The new state we want to show.
     */
    private val toPainter: Painter?,
    private val contentScale: ContentScale,
    private val reverseFade: Boolean
) : Painter() {
    /**
     * Once this is set, onDraw draws only toPainter and stops counting frames.
     */
    private var finished = false

    /**
     * Frame counter, incremented on every frame until the crossfade finishes.
     */
    private val frameCount = mutableIntStateOf(0)

    /**
     * The time, in millis, when the crossfade started.
     * -1 means that we don't know it yet.
     */
    private var startTime = -1L

    /**
     * The original alpha.
     */
    private val alpha = mutableFloatStateOf(1f)

    /**
     * The original [ColorFilter].
     */
    private val colorFilter = mutableStateOf<ColorFilter?>(null)

    /**
     * Returning true means this painter applies alpha itself, by scaling both painters' alphas.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.floatValue = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() {
            // A missing painter counts as zero size, so the result is the other painter's size and
            // never Unspecified.
            val fromSize = fromPainter?.intrinsicSize ?: Size.Zero
            val toSize = toPainter?.intrinsicSize ?: Size.Zero
            val isFromSpecified = fromSize != Size.Unspecified
            val isToSpecified = toSize != Size.Unspecified
            return if (isFromSpecified && isToSpecified) {
                // Using the larger side of each axis lets either image fit, e.g. 100x50 and 80x120
                // give 100x120.
                Size(width = max(fromSize.width, toSize.width), height = max(fromSize.height, toSize.height))
            } else Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        if (finished) {
            // This is the final frame, we can simply render the new state without the cross-fade.
            drawPainter(toPainter, alpha.floatValue)
            return
        }
        val now = SystemClock.uptimeMillis()
        if (startTime == -1L) {
            startTime = now
        }
        // The duration is zero, so the crossfade finishes within the first frames.
        val progress = ((now - startTime) / 0f).takeUnless { it.isNaN() }?.coerceIn(0f, 1f) ?: 1f
        val toAlpha = alpha.floatValue * progress
        // Without reverseFade the old image stays fully opaque under the new one; with it, the two
        // alphas add up to the original alpha.
        val fromAlpha = if (reverseFade) alpha.floatValue - toAlpha else alpha.floatValue
        if (progress >= 1f) {
            finished = true
        }
        // The old image is drawn first so the new one is layered on top.
        drawPainter(fromPainter, fromAlpha)
        drawPainter(toPainter, toAlpha)
        if (finished) {
            // We can throw away the painter now.
            fromPainter = null
        } else {
            frameCount.intValue = frameCount.intValue + 1
        }
    }

    /**
     * Draws [painter] scaled by [contentScale] with [alpha] into the [DrawScope],
     * centered in the [DrawScope.size].
     *
     * @param alpha the opacity of the image from 0 (transparent) to 1 (opaque).
     */
    private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
        // Drawing is skipped for a null painter or an alpha of zero or less; a NaN alpha is not
        // caught here.
        if (painter == null || alpha <= 0) return
        val dstSize = size
        val srcSize = painter.intrinsicSize
        val scaledSize = if (srcSize == Size.Unspecified || srcSize.isEmpty() ||
            dstSize == Size.Unspecified || dstSize.isEmpty()) {
            // Without a usable source or destination size, the painter fills the destination with
            // no scaling.
            dstSize
        } else {
            val scaleFactor = contentScale.computeScaleFactor(srcSize, dstSize)
            srcSize * scaleFactor
        }
        if (dstSize == Size.Unspecified || dstSize.isEmpty()) {
            with(painter) { draw(scaledSize, alpha, colorFilter.value) }
        } else {
            // Half of the leftover space on each side centres the image; the inset is negative
            // when the scaled image is larger.
            val dw = (dstSize.width - scaledSize.width) / 2f
            val dh = (dstSize.height - scaledSize.height) / 2f
            with(drawContext.transform) {
                inset(dw, dh, dw, dh)
                with(painter) { this@drawPainter.draw(scaledSize, alpha, colorFilter.value) }
                // The inset is undone so later drawing in the same scope is not offset.
                inset(-dw, -dh, -dw, -dh)
            }
        }
    }
}
