package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A pager that tells when the user drags past its first page (onSwipeOutAtStart) or past its last
 * page (onSwipeOutAtEnd), once per gesture. The listener is the one set with
 * setOnSwipeOutListener, or else the nearest parent that implements OnSwipeOutListener.
 */
class SwipeListenerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface OnSwipeOutListener {
        fun onSwipeOutAtStart()
        fun onSwipeOutAtEnd()
    }

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mListener: OnSwipeOutListener? = null
    private var mStartDragX = 0f
    private var mSwipeOutReported = false

    /**
     * How long, in ms, a smooth page change takes; set through the pager's scroller, so it also
     * applies to setCurrentItem(item, true). 0 keeps the pager's own timing.
     */
    var durationScroll: Int = 0
        set(value) {
            field = value
            try {
                val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
                scrollerField.isAccessible = true
                scrollerField.set(this, FixedDurationScroller(context, value))
            } catch (e: ReflectiveOperationException) {
                // The pager keeps its own scroller and timing.
            }
        }

    fun setOnSwipeOutListener(listener: OnSwipeOutListener?) {
        mListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            startGesture(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startGesture(ev)
            MotionEvent.ACTION_MOVE -> checkSwipeOut(ev.x)
        }
        return super.onTouchEvent(ev)
    }

    private fun startGesture(ev: MotionEvent) {
        mStartDragX = ev.x
        mSwipeOutReported = false
    }

    private fun checkSwipeOut(x: Float) {
        if (mSwipeOutReported) {
            return
        }
        val listener = findListener() ?: return
        val lastItem = (adapter?.count ?: 0) - 1
        if (currentItem == 0 && x - mStartDragX > mTouchSlop) {
            mSwipeOutReported = true
            listener.onSwipeOutAtStart()
        } else if (currentItem == lastItem && mStartDragX - x > mTouchSlop) {
            mSwipeOutReported = true
            listener.onSwipeOutAtEnd()
        }
    }

    private fun findListener(): OnSwipeOutListener? {
        mListener?.let { return it }
        var parent = parent
        while (parent != null) {
            if (parent is OnSwipeOutListener) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /** A scroller whose scrolls all last duration ms (when above 0), whatever the caller asks. */
    private class FixedDurationScroller(context: Context, private val fixedDuration: Int) :
        Scroller(context, DecelerateInterpolator()) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, if (fixedDuration > 0) fixedDuration else duration)
        }
    }
}
