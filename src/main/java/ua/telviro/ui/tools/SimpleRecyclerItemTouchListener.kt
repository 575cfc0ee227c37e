/*
 * Turns single taps on RecyclerView rows into item clicks. Interception never claims the event
 * stream, so the RecyclerView and its rows keep handling touches themselves. Each event is passed
 * to a GestureDetector that reports true only for a tap released without scrolling. The row under
 * that point then goes to the listener with its adapter position, or gets performClick when no
 * listener is set.
 */
package ua.telviro.ui.tools

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

class SimpleRecyclerItemTouchListener @JvmOverloads constructor(
    context: Context,
    listener: OnItemClickListener? = null
) : RecyclerView.OnItemTouchListener {
    /**
     * position comes from getChildAdapterPosition and can be RecyclerView.NO_POSITION for a row
     * that is no longer in the adapter.
     */
    interface OnItemClickListener {
        fun onItemClick(parent: RecyclerView, view: View, position: Int)
    }

    private val mGestureDetector: GestureDetectorCompat
    private var mListener: OnItemClickListener?
    private var mCurrentRecyclerView: RecyclerView? = null

    init {
        mListener = listener
        mGestureDetector = GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Only a completed single tap returns true, so scrolls and plain down or move
                // events never trigger a click.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            }
        )
    }

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        // Only a set listener is fed: rows of lists without one handle their own clicks, and a
        // performClick here would click them a second time.
        if (mListener != null) onTouchEvent(view, e)
        return false
    }

    override fun onTouchEvent(view: RecyclerView, e: MotionEvent) {
        // Valid only while this event is handled; it is cleared again before returning.
        mCurrentRecyclerView = view
        // The row is taken at the event's own coordinates, so the click goes to the row under the
        // point where the finger lifted.
        val childView = view.findChildViewUnder(e.x, e.y)
        if (mGestureDetector.onTouchEvent(e) && childView != null) {
            if (mListener != null) {
                mListener!!.onItemClick(view, childView, view.getChildAdapterPosition(childView))
            } else {
                childView.performClick()
            }
        }
        mCurrentRecyclerView = null
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /**
     * Setting null stops onInterceptTouchEvent from feeding events, so no clicks are reported.
     */
    fun setOnItemTouchListener(listener: OnItemClickListener?) {
        mListener = listener
    }
}
