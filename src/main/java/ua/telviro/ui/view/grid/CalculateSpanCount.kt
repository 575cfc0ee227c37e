/*
 * Works out how many items of a fixed width fit across a container and reports each change to a
 * listener. If no listener is given and the container is a RecyclerView, the default listener
 * writes the count into its GridLayoutManager. Child width comes from inflating childLayoutId once
 * or from onChildWidthChanged. Container width comes from measuredWidth at construction and on
 * every global layout. Both views are held weakly, and destroy detaches the layout listener and
 * drops them.
 */
package ua.telviro.ui.view.grid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.max

class CalculateSpanCount @JvmOverloads constructor(
    containerView: View,
    listener: OnSpanCountChangedListener? = null,
    childLayoutId: Int,
    minItemSpacingPx: Int = 0
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val mContainerView: WeakReference<View>
    private var mListener: OnSpanCountChangedListener?
    private val mMinItemSpacing: Int
    private var mSpanCount: Int = 0
    private var mContainerWidth: Int = 0
    private var mChildWidth: Int = 0

    init {
        // A local copy so the default listener can replace a null argument.
        var listener = listener
        if (listener == null && containerView is RecyclerView) {
            listener = OnSpanCountChangedUpdateImpl(containerView)
        }
        mContainerView = WeakReference(containerView)
        mListener = listener
        mMinItemSpacing = max(minItemSpacingPx, 0)

        if (mContainerView.get() != null) {

            // calculate the initial span count
            val inflater = containerView.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With neither check passing, child width stays 0 and the count stays unset until a
            // width is supplied.
            if (childLayoutId != View.NO_ID && childLayoutId != 0) {
                val tempItem = inflater.inflate(childLayoutId, null, false)
                onChildWidthChanged(tempItem)
            }

            // Before the first layout measuredWidth is usually 0, which matches the initial field
            // value, so nothing is computed until onGlobalLayout sees a real width.
            setContainerWidth(containerView.measuredWidth, false)

            // register listener to calculate span count when container width changes
            containerView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    private fun setSpanCount(spanCount: Int) {
        // Skips the -1 "unknown" result and unchanged counts, so the listener fires only on a real
        // change.
        if (spanCount > 0 && mSpanCount != spanCount) {
            mSpanCount = spanCount
            if (mListener != null) {
                mListener!!.onSpanCountChanged(spanCount)
            }
        }
    }

    fun calculateSpanCount(): Int {
        val leftRightPadding: Int
        val list = mContainerView.get()
        if (list != null) {
            leftRightPadding = list.paddingLeft + list.paddingRight
        } else {
            leftRightPadding = 0
        }

        if (mContainerWidth != 0 && mChildWidth != 0) {
            // One extra spacing is added because n items need only n-1 gaps. Example: width 1080,
            // padding 40, spacing 16, child 200 gives (1040+16)/216 = 4; five items would need
            // 1064px.
            return (mContainerWidth - leftRightPadding + mMinItemSpacing) / (mChildWidth + mMinItemSpacing)
        } else {
            return -1
        }
    }

    fun destroy() {
        mListener = null
        val view = mContainerView.get()
        if (view != null) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        mContainerView.clear()
    }

    /**
     * Reports 1 until a valid count has been computed.
     */
    fun getSpanCount(): Int {
        return if (mSpanCount > 0) mSpanCount else 1
    }

    fun onChildWidthChanged(childView: View) {
        if (childView.measuredWidth == 0) {
            childView.measure(0, 0)
        }
        onChildWidthChanged(childView.measuredWidth)
    }

    /**
     * Fires after every layout pass, but setContainerWidth recomputes only when the width differs.
     */
    override fun onGlobalLayout() {
        val view = mContainerView.get()
        if (view != null) {
            setContainerWidth(view.measuredWidth, false)
        }
    }

    /**
     * force recomputes at the same width, for example after the child width changed.
     */
    fun setContainerWidth(containerWidth: Int, force: Boolean) {
        if (mContainerWidth != containerWidth || force) {
            mContainerWidth = containerWidth
            setSpanCount(calculateSpanCount())
        }
    }

    /**
     * Only stores the width; the count updates on the next width change or a forced
     * setContainerWidth.
     */
    fun onChildWidthChanged(childWidth: Int) {
        mChildWidth = childWidth
    }


    open class OnSpanCountChangedUpdateImpl constructor(list: RecyclerView) :
        OnSpanCountChangedListener {
        private val mList: WeakReference<RecyclerView>

        init {
            mList = WeakReference(list)
        }

        override fun onSpanCountChanged(spanCount: Int) {
            val list = mList.get()
            // Any other layout manager is left untouched.
            if (list != null && list.layoutManager is GridLayoutManager) {
                (list.layoutManager as GridLayoutManager).spanCount = spanCount
            }
        }
    }

    interface OnSpanCountChangedListener {
        fun onSpanCountChanged(spanCount: Int)
    }
}
