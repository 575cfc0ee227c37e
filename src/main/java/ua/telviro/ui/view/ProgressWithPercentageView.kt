/*
 * Draws a round progress indicator in onDraw: a faint full ring, a green arc over it, and the
 * percentage as text in the centre. Setting progress clamps the value and invalidates, so each
 * change redraws the view.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import ua.telviro.R
import ua.telviro.utils.ResourcesUtils

/**
 * A round progress for an upload: a ring filled clockwise from the top up to progress (0–100) and
 * the percentage written in the middle.
 */
class ProgressWithPercentageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 4 dp converted to pixels for this screen, used by both ring paints and to pull in the
     * radius.
     */
    private val mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)

    private val mTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = mStrokeWidth
        color = 0x33FFFFFF
    }
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = mStrokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ResourcesUtils.getColor(context, R.color.mk_green)
    }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private val mArcBounds = RectF()

    /**
     * Percent done, kept within 0..100.
     */
    var progress: Int = 0
        set(value) {
            // Example: 150 is stored as 100, and -5 as 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the smaller side of the padded area, and nothing is drawn while that side
        // is zero or less.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) {
            return
        }
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // A stroke spreads half its width on each side of the path, so the radius is reduced by
        // half the stroke. Example: a 100 px side with an 8 px stroke gives radius 46, putting the
        // outer edge at 50.
        val radius = (size - mStrokeWidth) / 2f
        mArcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)

        canvas.drawArc(mArcBounds, 0f, 360f, false, mTrackPaint)
        // Starts at -90°, the top, and sweeps clockwise; example: progress 25 sweeps 90°.
        canvas.drawArc(mArcBounds, -90f, 360f * progress / 100f, false, mProgressPaint)

        // The text is centred on its own height.
        val baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f
        canvas.drawText("$progress%", cx, baseline, mTextPaint)
    }
}
