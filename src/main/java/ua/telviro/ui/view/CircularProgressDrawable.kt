/*
 * Two endlessly repeating animators drive the arc. One turns mRotation from 0 to 360 at a steady
 * rate every ROTATION_DURATION. The other moves mSweep between MIN_SWEEP and MAX_SWEEP and flips
 * between growing and shrinking on each repeat. draw adds the rotation, a running offset and,
 * while shrinking, the part already shrunk into the start angle. start and stop do nothing when
 * the drawable is already in the asked state.
 */
package ua.telviro.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

/**
 * An indeterminate circular progress: an arc of the given color and stroke width that turns round
 * while it grows and shrinks, drawn inside the bounds. Runs between start and stop.
 */
class CircularProgressDrawable(color: Int, private val mBorderWidth: Float) : Drawable(), Animatable {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = mBorderWidth
        strokeCap = Paint.Cap.ROUND
        this.color = color
    }
    private val mArcBounds = RectF()

    private var mRotation = 0f
    /**
     * Starts at the short arc, matching the first growing pass of mSweepAnimator.
     */
    private var mSweep = MIN_SWEEP
    private var mSweepOffset = 0f
    /**
     * Flipped on each repeat of mSweepAnimator, so passes alternate grow, shrink, grow.
     */
    private var mGrowing = true
    private var mRunning = false

    private val mRotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        interpolator = LinearInterpolator()
        duration = ROTATION_DURATION
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            mRotation = it.animatedValue as Float
            invalidateSelf()
        }
    }

    private val mSweepAnimator = ValueAnimator.ofFloat(0f, MAX_SWEEP - MIN_SWEEP).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = SWEEP_DURATION
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val value = it.animatedValue as Float
            // The animated value runs from 0 to 270. At 100, a growing arc is 130 degrees and a
            // shrinking one is 200.
            mSweep = if (mGrowing) MIN_SWEEP + value else MAX_SWEEP - value
            invalidateSelf()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // After shrinking, the next growth starts where the tail has come to.
                if (!mGrowing) {
                    // Each finished shrink moves the offset on by 270, wrapped at 360: 0, then
                    // 270, then 180.
                    mSweepOffset = (mSweepOffset + (MAX_SWEEP - MIN_SWEEP)) % 360f
                }
                mGrowing = !mGrowing
            }
        })
    }

    fun setColor(color: Int) {
        mPaint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        var startAngle = mRotation + mSweepOffset
        if (!mGrowing) {
            // While shrinking, the start moves forward by what has been lost, so the arc's head
            // stays put and the tail catches up. With mSweep 200 the start moves by 100, and the
            // end stays 300 past rotation plus offset.
            startAngle += MAX_SWEEP - mSweep
        }
        canvas.drawArc(mArcBounds, startAngle, mSweep, false, mPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Inset by half the stroke, so the whole stroke stays inside the bounds.
        val inset = mBorderWidth / 2f + 0.5f
        mArcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (mRunning) {
            return
        }
        mRunning = true
        mRotationAnimator.start()
        mSweepAnimator.start()
        invalidateSelf()
    }

    override fun stop() {
        if (!mRunning) {
            return
        }
        mRunning = false
        // cancel does not reset mGrowing, mSweepOffset or mRotation, so a later start keeps those
        // values.
        mRotationAnimator.cancel()
        mSweepAnimator.cancel()
        invalidateSelf()
    }

    override fun isRunning(): Boolean = mRunning

    private companion object {
        const val MIN_SWEEP = 30f
        const val MAX_SWEEP = 300f
        const val ROTATION_DURATION = 2000L
        const val SWEEP_DURATION = 700L
    }
}
