/*
 * Draws a 240-degree gauge that opens at the bottom. It has two background tracks and up to two
 * progress arcs, each sweeping clockwise from 150 degrees, measured from 3 o'clock. setProgress
 * and setSecondProgress turn a percentage into a sweep angle and store a colour and width; they do
 * not invalidate, so the caller must trigger a redraw. The arc rectangles are built lazily in
 * onDraw, and onSizeChanged clears them so they are rebuilt.
 */
package com.bank.creditdnepr.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bank.MiscUtils
import com.rebbix.telviro.R

class SemiCircleProgressView : View {

    /**
     * While null, the paint keeps its earlier colour and width, which start as the Paint defaults.
     */
    private var progressColor: Int? = null
    private var progressWidth: Float? = null
    /**
     * Sweep in degrees from 0 to ANGLE. A value of 0 means the arc is not drawn.
     */
    private var progressSweep: Float = defaultValue.toFloat()

    private var secondProgressColor: Int? = null
    private var secondProgressWidth: Float? = null
    private var secondProgressSweep: Float = defaultValue.toFloat()

    private var progressRect: RectF? = null
    private var backgroundRect: RectF? = null
    private var secondBackgroundRect: RectF? = null

    private val progressPaint: Paint = Paint()
    private val secondProgressPaint: Paint = Paint()

    private val backgroundPaint: Paint = Paint()
    private val secondBackgroundPaint: Paint = Paint()
    /**
     * Strokes are centred on the arc's rectangle, so half of each stroke width spills outward into
     * this inset.
     */
    private val padding = MiscUtils.scaleByDensity(resources, 16f)

    /**
     * Integer maths truncates: 50 gives 120, 33 gives 79, 150 is clamped to 240 and -10 to 0. An
     * explicit color wins; when color is null, colorRes must be non-null or the !! throws. width
     * goes through MiscUtils.scaleByDensity before being stored.
     */
    fun setProgress(progress: Int, @ColorRes colorRes: Int?, color: Int?, width: Float) {
        val computedProgress = progress * ANGLE / MAX_PERCENT
        progressSweep = if (computedProgress < 0) defaultValue.toFloat() else
            if (computedProgress > ANGLE) ANGLE.toFloat()
            else computedProgress.toFloat()
        progressColor = color ?: ContextCompat.getColor(context, colorRes!!)
        progressWidth = MiscUtils.scaleByDensity(resources, width)
    }

    /**
     * Same conversion as setProgress, but this arc is drawn after the first one on the same
     * rectangle, so it paints over it where they overlap.
     */
    fun setSecondProgress(progress: Int, @ColorRes colorRes: Int?, color: Int?, width: Float) {
        val computedProgress = progress * ANGLE / MAX_PERCENT
        secondProgressSweep = if (computedProgress < 0) defaultValue.toFloat() else
            if (computedProgress > ANGLE) ANGLE.toFloat()
            else computedProgress.toFloat()
        secondProgressColor = color ?: ContextCompat.getColor(context, colorRes!!)
        secondProgressWidth = MiscUtils.scaleByDensity(resources, width)
    }

    /**
     * Drops the cached rectangles so the next onDraw rebuilds them from the new width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        backgroundRect = null
        secondBackgroundRect = null
        progressRect = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Arc bounds are built on the first draw after a size change and then kept until the
        // size changes again.
        if (backgroundRect == null) {
            // Inset a further DEPOSIT_PROGRESS_GAP beyond padding, so this track sits inside the
            // outer one.
            backgroundRect = RectF(
                padding + DEPOSIT_PROGRESS_GAP,
                padding + DEPOSIT_PROGRESS_GAP,
                width - (padding + DEPOSIT_PROGRESS_GAP),
                height - (DEPOSIT_PROGRESS_GAP + padding)
            )
        }
        // Both tracks are drawn on every frame, whether or not any progress has been set.
        canvas.drawArc(backgroundRect!!, ANGLE_START, ANGLE.toFloat(), false, backgroundPaint)

        if (secondBackgroundRect == null) {
            secondBackgroundRect = RectF(
                padding,
                padding,
                width - padding,
                height - padding
            )
        }
        // The outer track shares its bounds with the progress arcs, so progress is drawn over this
        // track.
        canvas.drawArc(secondBackgroundRect!!, ANGLE_START, ANGLE.toFloat(), false, secondBackgroundPaint)


        // Stored colour and width are copied onto the paint at draw time, so the latest set call
        // applies on the next frame.
        progressColor?.let {
            progressPaint.color =  it
        }
        progressWidth?.let {
            progressPaint.strokeWidth = it
        }

        if (progressRect == null) {
            progressRect = RectF(
                0f + padding,
                0f + padding,
                width - padding,
                height - padding
            )
        }
        // Zero sweep is skipped. This happens for progress of 0 or less and before setProgress is
        // first called.
        if (progressSweep != defaultValue.toFloat()) {
            canvas.drawArc(progressRect!!, ANGLE_START, progressSweep, false, progressPaint)
        }

        secondProgressColor?.let {
            secondProgressPaint.color =  it
        }
        secondProgressWidth?.let {
            secondProgressPaint.strokeWidth = it
        }

        if (progressRect == null) {
            progressRect = RectF(
                0f + padding,
                0f + padding,
                width - padding,
                height - padding
            )
        }
        // Drawn last, so where both arcs cover the same angles this one is the arc that shows.
        if (secondProgressSweep != defaultValue.toFloat()) {
            canvas.drawArc(progressRect!!, ANGLE_START, secondProgressSweep, false, secondProgressPaint)
        }
    }

    /**
     * The two-argument form passes 0 as defStyleAttr. All paint setup lives in the three-argument
     * constructor so that both entry points share it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Progress paints get only style and caps here; their colour and width come from the set
        // methods at draw time.
        progressPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        secondProgressPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        backgroundPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.deposit_progress_background)
            style = Paint.Style.STROKE
            strokeWidth = MiscUtils.scaleByDensity(resources, 30f)
        }
        secondBackgroundPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.deposit_progress_background_2)
            style = Paint.Style.STROKE
            strokeWidth = MiscUtils.scaleByDensity(resources, 30f)
            strokeCap = Paint.Cap.ROUND
        }
        backgroundPaint.strokeCap = Paint.Cap.ROUND
    }

    companion object {
        /**
         * A full gauge spans ANGLE degrees, reached when progress equals MAX_PERCENT. Starting at
         * 150 degrees, it ends at 390, which is 30 degrees.
         */
        private const val ANGLE = 240
        private const val ANGLE_START = 150f
        private const val DEPOSIT_PROGRESS_GAP = 20f
        private const val MAX_PERCENT = 100

        /**
         * The sentinel sweep meaning no progress, compared against in onDraw.
         */
        const val defaultValue = 0
    }

}
