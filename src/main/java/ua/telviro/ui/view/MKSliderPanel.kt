/*
 * Lets the first child be dragged vertically off the panel through a ViewDragHelper. It moves
 * toward the bottom when options.position is TOP and toward the top otherwise.
 * onInterceptTouchEvent and onTouchEvent check the start area and hand the gesture to the helper,
 * whose callback clamps the motion, records contentTop and reports the remaining fraction.
 * contentTop is shared by the callback, by onLayout, which keeps a pulled child where it is, and
 * by onDraw, which fades the scrim by it. On release, or on crossing closeThreshold, the child
 * settles frame by frame through computeScroll, and the idle state decides between opened and
 * closed.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.bank.ImagePreviewOptions
import com.bank.ImagePreviewPosition
import kotlin.math.abs

/**
 * A panel whose content (its first child) can be pulled away from one edge to close it, as set by
 * configureSlider: the content follows the finger, a scrim behind it fades out, and on release it
 * either slides away (closed) or back into place (opened). The listener hears every step.
 */
class MKSliderPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnPanelSlideListener {
        /** The drag state changed: one of ViewDragHelper.STATE_IDLE, STATE_DRAGGING, STATE_SETTLING. */
        fun onStateChanged(state: Int)

        /** 1 while the content is in place, falling to 0 as it leaves the panel. */
        fun onSlideChange(percent: Float)

        /** The content settled back in place. */
        fun onOpened()

        /** The content left the panel. */
        fun onClosed()
    }

    /**
     * These are the defaults until configureSlider replaces them, and the helper built in init
     * takes its sensitivity from them.
     */
    private var options = ImagePreviewOptions()
    private var listener: OnPanelSlideListener? = null
    private val scrimPaint = Paint()
    private var dragHelper: ViewDragHelper
    /**
     * Holds the last top reported by the helper, negative when the content is pulled upward;
     * onLayout and onDraw read it.
     */
    private var contentTop = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Set on each ACTION_DOWN from isInStartArea, it gates the capture and every later event of
     * that gesture.
     */
    private var isDragAllowed = false
    /**
     * isClosing covers the slide-out started by slideAway, and isClosed stays set once onClosed
     * has fired; either one blocks new captures and intercepts.
     */
    private var isClosing = false
    private var isClosed = false

    private val content: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val isPulledFromTop: Boolean
        get() = options.position == ImagePreviewPosition.TOP

    /**
     * Example: with height 1000 the content ends at top 1000 when pulled from the top and at -1000
     * otherwise, fully outside the panel.
     */
    private val closedTop: Int
        get() = if (isPulledFromTop) height else -height

    private val dragCallback = object : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            child === content && isDragAllowed && !isClosing && !isClosed

        override fun getViewVerticalDragRange(child: View): Int = height

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = 0

        // Keeps the drag one-way: pulled from the top, the top stays within 0..height, otherwise
        // within -height..0, so the content cannot pass its resting place.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int =
            if (isPulledFromTop) top.coerceIn(0, height) else top.coerceIn(-height, 0)

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            contentTop = top
            // Example: height 1000 and top -250 give a fraction of 0.25, so listeners get 0.75.
            val fraction = if (height > 0) abs(top).toFloat() / height else 0f
            listener?.onSlideChange(1f - fraction)
            invalidate()
            // Only a finger drag triggers the early close; while settling, the helper's state is
            // not STATE_DRAGGING, so a settle does not start it again. A closeThreshold of 0 or
            // less turns this off.
            if (options.closeThreshold > 0f && fraction >= options.closeThreshold &&
                dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
            ) {
                slideAway(changedView)
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val fraction = if (height > 0) abs(releasedChild.top).toFloat() / height else 0f
            // A fling counts only when it heads toward the far edge: downward when pulled from the
            // top, upward otherwise.
            val towardsFarEdge = if (isPulledFromTop) yvel > 0 else yvel < 0
            val isFling = towardsFarEdge && abs(yvel) > options.velocityThreshold
            // Example: with distanceThreshold 0.3 and height 1000, a slow release at top 400 gives
            // fraction 0.4 and settles at closedTop, while a release at top 200 returns to 0.
            val finalTop = if (isFling || fraction > options.distanceThreshold) closedTop else 0
            dragHelper.settleCapturedViewAt(releasedChild.left, finalTop)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            listener?.onStateChanged(state)
            // Only the idle state settles the outcome; a child resting between 0 and the far edge
            // reports neither opened nor closed.
            if (state != ViewDragHelper.STATE_IDLE) return
            val child = content ?: return
            if (child.top == 0) {
                isClosing = false
                listener?.onOpened()
            } else if (abs(child.top) >= height) {
                isClosing = false
                isClosed = true
                listener?.onClosed()
            }
        }
    }

    init {
        // The helper is built here because it needs the callback; configureSlider builds a new one
        // for a new sensitivity.
        dragHelper = ViewDragHelper.create(this, options.sensitivity, dragCallback)
        // FrameLayout skips onDraw by default, and the scrim is drawn there.
        setWillNotDraw(false)
    }

    /** Applies the options; the drag sensitivity is taken over at once. */
    fun configureSlider(options: ImagePreviewOptions) {
        this.options = options
        // Sensitivity is given only when the helper is created, so a new helper is made, and it
        // starts with no captured view.
        dragHelper = ViewDragHelper.create(this, options.sensitivity, dragCallback)
        invalidate()
    }

    fun setOnPanelSlideListener(listener: OnPanelSlideListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A closing or closed panel leaves every touch to its children.
        if (content == null || isClosing || isClosed) return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            isDragAllowed = isInStartArea(ev.y)
        }
        if (!isDragAllowed) return false
        val intercepted = dragHelper.shouldInterceptTouchEvent(ev)
        // When the helper has not taken the gesture, a move toward the far edge of at least
        // minDistance that is more vertical than horizontal captures the content directly; a
        // negative minDistance turns this off. Example: pulled from the top with minDistance 50, a
        // move from y 100 to 160 with x shifting by 10 captures.
        if (!intercepted && options.minDistance >= 0 && ev.actionMasked == MotionEvent.ACTION_MOVE) {
            val moved = if (isPulledFromTop) ev.y - downY else downY - ev.y
            if (moved > 0 && moved >= options.minDistance && abs(ev.y - downY) > abs(ev.x - downX)) {
                dragHelper.captureChildView(content!!, ev.getPointerId(0))
                return true
            }
        }
        return intercepted
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (content == null || isClosed) return false
        // Events of a gesture whose down fell outside the start area are refused.
        if (!isDragAllowed && event.actionMasked != MotionEvent.ACTION_DOWN) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            isDragAllowed = isInStartArea(event.y)
            // Returning false on the down keeps the panel out of that gesture.
            if (!isDragAllowed) return false
        }
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        // Runs each frame while the helper settles, and posting another invalidation keeps the
        // animation going until continueSettling returns false.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A layout pass puts the content back at 0; a pulled content keeps its place.
        content?.let { it.offsetTopAndBottom(contentTop - it.top) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn for a fully transparent scrim colour or before the panel has a height,
        // which also avoids dividing by zero.
        if (Color.alpha(options.scrimColor) == 0 || height == 0) return
        val fraction = abs(contentTop).toFloat() / height
        // Example: scrimStartAlpha 0.6 with the content a quarter out gives 0.6 × 0.75 × 255 ≈
        // 114, clamped to 0..255. The alpha is set after the colour, so it overrides the colour's
        // own alpha.
        val alpha = (options.scrimStartAlpha * (1f - fraction) * 255).toInt().coerceIn(0, 255)
        scrimPaint.color = options.scrimColor
        scrimPaint.alpha = alpha
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)
    }

    /** With edgeOnly a drag may start only within edgeSize of the pulled edge. */
    private fun isInStartArea(y: Float): Boolean {
        if (!options.edgeOnly) return true
        // Example: with height 1000 and edgeSize 0.1, a drag may start at y ≤ 100 when pulled from
        // the top or at y ≥ 900 otherwise.
        val edge = height * options.edgeSize
        return if (isPulledFromTop) y <= edge else y >= height - edge
    }

    /** Ends the drag and lets the content slide the rest of the way out. */
    private fun slideAway(child: View) {
        isClosing = true
        // Posted so that the abort and the new slide run after the current position callback
        // returns, not inside the helper's drag handling.
        post {
            dragHelper.abort()
            if (dragHelper.smoothSlideViewTo(child, child.left, closedTop)) {
                ViewCompat.postInvalidateOnAnimation(this)
            } else {
                isClosing = false
                isClosed = true
                listener?.onClosed()
            }
        }
    }
}
