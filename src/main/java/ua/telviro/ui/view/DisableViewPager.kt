package ua.telviro.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A pager the user cannot swipe: pages change only through setCurrentItem, and touches go on to
 * the page's own views.
 */
class DisableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /** While true (the default) the user cannot swipe; false lets the pager page as usual. */
    var swipeLocked: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !swipeLocked && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = !swipeLocked && super.onTouchEvent(ev)
}
