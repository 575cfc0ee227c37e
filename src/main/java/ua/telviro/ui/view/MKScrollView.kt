/*
 * NestedScrollView that reports scroll offset changes and finger lifts to one optional listener,
 * and keeps its children from taking focus on their own. The listener is held through a weak
 * reference, so the view does not keep it alive; once it is collected, callbacks stop with no
 * error.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import java.lang.ref.WeakReference

open class MKScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : androidx.core.widget.NestedScrollView(context, attrs, defStyle) {

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Forwarded after super has updated the scroll state; nothing happens when no listener is
        // set or it has been collected.
        scrollViewListener?.get()?.onMkScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val result = super.onTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP && scrollViewListener != null) {
            // Posted rather than called directly, so the end callback runs on a later message-loop
            // pass after this touch event has been handled.
            post {
                scrollViewListener?.get()?.onMkScrollEnd()
            }
        }

        return result
    }

    // Keeps children from taking focus automatically.
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return true
    }

    private var scrollViewListener: WeakReference<ScrollViewListener>? = null

    fun setScrollViewListener(scrollViewListener: ScrollViewListener?) {
        this.scrollViewListener = scrollViewListener?.let { WeakReference(it) }
    }

    interface ScrollViewListener {

        fun onMkScrollEnd()

        fun onMkScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int)

    }
}
