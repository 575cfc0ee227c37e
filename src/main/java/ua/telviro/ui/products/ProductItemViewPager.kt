/*
 * A ViewPager that takes every touch sequence away from its child pages, turns single taps into a
 * click on the pager itself, and can pass each event on to a second view. The listener and that
 * view are set by setters and read on each event.
 */
package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class ProductItemViewPager : ViewPager {

    private var clickListener: View.OnClickListener? = null
    private var touchView: View? = null
    private val gestureDetector: GestureDetector

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (clickListener != null) {
                    clickListener!!.onClick(this@ProductItemViewPager)
                }
                return false
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        super.onInterceptTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        // Returning true takes every gesture away from the child pages, so their own click
        // handling never fires and taps reach only this pager's detector.
        return true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (touchView != null) {
            // The mirror view receives the same event object before the pager pages.
            touchView!!.onTouchEvent(ev)
        }
        gestureDetector.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }

    /**
     * The listener is stored for the tap detector instead of being registered with View.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        this.clickListener = listener
    }

    fun setTouchView(view: View?) {
        this.touchView = view
    }
}
