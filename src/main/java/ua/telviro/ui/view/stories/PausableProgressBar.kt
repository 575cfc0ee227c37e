package ua.telviro.ui.view.stories

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout
import ua.telviro.utils.dpToPx

/**
 * One bar of the stories progress row (StoryProgressView): a dim track and a white bar that fills
 * it from the left over the story's duration. The fill can be paused and resumed, and jumped to
 * empty or full with or without telling the callback.
 */
class PausableProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backProgressView: View = View(context)
    private val frontProgressView: View = View(context)
    private var animation: PausableScaleAnimation? = null
    private var duration: Long = DEFAULT_PROGRESS_DURATION
    private var callback: Callback? = null

    interface Callback {
        fun onStartProgress()
        fun onFinishProgress()
    }

    init {
        val height = BAR_HEIGHT_DP.dpToPx(context).coerceAtLeast(1)
        backProgressView.setBackgroundColor(BACK_COLOR)
        frontProgressView.setBackgroundColor(Color.WHITE)
        frontProgressView.visibility = View.INVISIBLE
        addView(backProgressView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        addView(frontProgressView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun removeCallback() {
        callback = null
    }

    /** Fills the bar at once and reports the end of the story. */
    fun setMax() {
        finishProgress(true)
    }

    /** Empties the bar at once and reports the end of the story. */
    fun setMin() {
        finishProgress(false)
    }

    fun setMaxWithoutCallback() {
        stopAnimation()
        frontProgressView.visibility = View.VISIBLE
    }

    fun setMinWithoutCallback() {
        stopAnimation()
        frontProgressView.visibility = View.INVISIBLE
    }

    private fun finishProgress(isMax: Boolean) {
        stopAnimation()
        frontProgressView.visibility = if (isMax) View.VISIBLE else View.INVISIBLE
        callback?.onFinishProgress()
    }

    fun startProgress() {
        stopAnimation()
        frontProgressView.visibility = View.VISIBLE
        val scale = PausableScaleAnimation()
        scale.duration = duration
        scale.interpolator = LinearInterpolator()
        scale.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                callback?.onStartProgress()
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                callback?.onFinishProgress()
            }
        })
        scale.fillAfter = true
        animation = scale
        frontProgressView.startAnimation(scale)
    }

    fun pauseProgress() {
        animation?.pause()
    }

    fun resumeProgress() {
        animation?.resume()
    }

    fun clear() {
        stopAnimation()
    }

    private fun stopAnimation() {
        animation?.let {
            it.setAnimationListener(null)
            it.cancel()
        }
        animation = null
        frontProgressView.clearAnimation()
    }

    /**
     * Grows the bar from zero to full width from its left edge; while paused the start time moves
     * with the clock, so the bar stays where it is.
     */
    private class PausableScaleAnimation : ScaleAnimation(
        0f, 1f, 1f, 1f,
        Animation.ABSOLUTE, 0f,
        Animation.RELATIVE_TO_SELF, 0f
    ) {
        private var elapsedAtPause = 0L
        private var paused = false

        override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
            if (paused && elapsedAtPause == 0L) {
                elapsedAtPause = currentTime - startTime
            }
            if (paused) {
                startTime = currentTime - elapsedAtPause
            }
            return super.getTransformation(currentTime, outTransformation, scale)
        }

        fun pause() {
            if (paused) return
            elapsedAtPause = 0
            paused = true
        }

        fun resume() {
            paused = false
        }
    }

    companion object {
        private const val DEFAULT_PROGRESS_DURATION = 2000L
        private const val BAR_HEIGHT_DP = 2f
        private val BACK_COLOR = Color.argb(0x59, 0xFF, 0xFF, 0xFF)
    }
}
