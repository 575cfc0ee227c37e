/*
 * Animates a fixed line icon as a stroke that draws itself in and then erases, over a faint
 * translucent copy of the same path. The animator is created lazily on the first onDraw, after the
 * path length is measured. On each frame it calls setPhase, which rebuilds the dash paint and
 * invalidates, so onDraw and setPhase drive each other. A layout change or detaching cancels and
 * drops the animator, and the next draw starts a fresh one.
 */
package com.bank.creditdnepr.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.rebbix.telviro.R

class LoaderAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

        companion object {
            /**
             * Color of the faint underlying copy of the icon, drawn by shadowPaint.
             */
            private val STROKE_ARGB = Color.argb(0x33, 0x64, 0xB2, 0x2C)
        }

        private val dashPaint = Paint()
        private val shadowPaint = Paint()

        private val strokeColor = ContextCompat.getColor(context, R.color.green_base)
        private val bounds = RectF()
        private val iconPath = Path()
        /**
         * Measured length of iconPath in path units, set just before the animator starts. It sizes
         * both the dash and the gap in setPhase.
         */
        private var pathLength = 0f
        private var animator: ObjectAnimator? = null

        init {
            // Points lie in a 20×20 unit box; onDraw scales the canvas so that box fills the view.
            iconPath.reset()
            iconPath.moveTo(12.6f, 18.8f)
            iconPath.lineTo(7.1f, 13.6f)
            iconPath.lineTo(1.5f, 18.8f)
            iconPath.lineTo(1.5f, 13.7f)
            iconPath.lineTo(7.8f, 7.9f)
            iconPath.lineTo(16.2f, 16f)
            iconPath.lineTo(16.2f, 18.8f)
            iconPath.lineTo(19.5f, 18.8f)
            iconPath.lineTo(19.5f, 12.6f)
            iconPath.lineTo(8.4f, 2.2f)
            iconPath.lineTo(1.5f, 8.5f)

            shadowPaint.run {
                reset()
                flags = Paint.ANTI_ALIAS_FLAG
                strokeWidth = 2f
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                color = STROKE_ARGB
            }
            setLayerType(LAYER_TYPE_SOFTWARE, null)


        }

        @Keep
        private fun setPhase(phase: Float) {
            dashPaint.run {
                reset()
                flags = Paint.ANTI_ALIAS_FLAG
                strokeWidth = 2f
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                color = strokeColor
                // Dash and gap both equal the path length, so at most one full-length dash is
                // visible. Phase 1 gives offset L, which starts inside the gap, so nothing shows.
                // Phase 0 draws the whole path. Phase 0.5 starts halfway into the dash, drawing
                // the first half of the path.
                pathEffect = DashPathEffect(floatArrayOf(pathLength, pathLength), (phase * pathLength).coerceAtLeast(0f))
            }
                invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            canvas.run {
                // Maps the 20-unit box to the view size, e.g. a 100×60 px view gives a 5×3 scale.
                scale(bounds.width() / 20f, bounds.height() / 20f)
                drawPath(iconPath, shadowPaint)
                drawPath(iconPath, dashPaint)
            }

            // On the first draw, phase runs from 1 to 0 over 1300 ms, then reverses, repeating
            // forever, so the icon draws in and erases in a loop.
            if (animator == null) {
                val pathMeasure = PathMeasure(iconPath, false)
                pathLength = pathMeasure.length
                animator = ObjectAnimator.ofFloat(this, object : Property<LoaderAnimationView, Float>(Float::class.javaObjectType, "phase") {
                    // Returns 0 because the start and end values are passed explicitly, so the
                    // current value is never needed.
                    override fun get(view: LoaderAnimationView): Float = 0f
                    override fun set(view: LoaderAnimationView, value: Float) = view.setPhase(value)
                }, 1.0f, 0.0f).apply {

                    duration = 1300L
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)

            // New bounds change the scale. Dropping the animator makes the next onDraw create and
            // start a fresh one.
            if (changed) {
                bounds.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                animator?.cancel()
                animator = null
            }
        }

        override fun onDetachedFromWindow() {
            // Stops the frame callbacks into setPhase once the view leaves the window. Clearing
            // the field lets a reattached view restart on its next draw.
            animator?.cancel()
            animator = null
            super.onDetachedFromWindow()
        }

}
