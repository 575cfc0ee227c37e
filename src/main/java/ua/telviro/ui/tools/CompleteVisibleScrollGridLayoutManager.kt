/*
 * A grid layout manager for a list nested inside a ScrollView or NestedScrollView. It lets the
 * list scroll vertically only while the scroll view's content shows a chosen ancestor of the list
 * at a fixed position. On each vertical scroll, findScrollContent climbs from the list's parent
 * until the grandparent is a scroll view, and caches that ancestor and its parent as weak
 * references. It also adds the top of each level it climbs into itemContentOffset.
 * isCompleteFistVisibleOnScrollView then compares the content's visible rect with that position,
 * and allows scrolling when nothing was found.
 */
package ua.telviro.ui.tools

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

open class CompleteVisibleScrollGridLayoutManager : GridLayoutManager {
    /**
     * The scroll view's direct child; once set, findScrollContent returns at once.
     */
    var mScrollContentLayout: WeakReference<View>? = null
    /**
     * The ancestor of the list, or the list's parent itself, that sits directly in
     * mScrollContentLayout.
     */
    var mScrollContentItem: WeakReference<View>? = null
    val mListParent: WeakReference<ViewGroup>
    /**
     * Sum of the tops of the levels climbed below mScrollContentItem, so it is the list parent's
     * offset inside that item.
     */
    var itemContentOffset = 0

    constructor(listParent: ViewGroup, spanCount: Int) :
            super(listParent.context.applicationContext, spanCount) {
        mListParent = WeakReference(listParent)
    }
    constructor(listParent: ViewGroup, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
            super(listParent.context.applicationContext, spanCount, orientation, reverseLayout) {
        mListParent = WeakReference(listParent)
    }

    /**
     * Only a child that already has a parent goes through the try; the exception is wrapped,
     * recorded to Crashlytics and swallowed, so that child is then not added.
     */
    override fun addView(child: View, index: Int) {
        //defense from IllegalStateException
        if (child.parent != null) {
            try {
                super.addView(child, index)
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(
                        IllegalStateException("GridLayoutManager.addView", e))
            }
        } else {
            super.addView(child, index)
        }
    }

    fun findScrollContent(parent: ViewGroup?) {
        if (mScrollContentLayout != null
                || parent == null
                || parent.parent !is ViewGroup) {
            return
        }

        // The recursive call runs before this level's top is added, so offsets add up from the
        // found item downward.
        if ((parent.parent as ViewGroup).parent is ViewGroup) {
            val parentParent = (parent.parent as ViewGroup).parent
            if (parentParent is ScrollView || parentParent is NestedScrollView) {
                mScrollContentItem = WeakReference(parent)
                mScrollContentLayout = WeakReference(parent.parent as View)
                return
            }
            findScrollContent(parent.parent as? ViewGroup)
            itemContentOffset += parent.top
        }
    }

    val parentListScrollContent: ViewGroup?
        get() = mListParent.get()

    fun isCompleteFistVisibleOnScrollView(dx: Int, dy: Int): Boolean {
        findScrollContent(mListParent.get())
        if (mScrollContentLayout != null) {
            val parentVG = mScrollContentLayout!!.get()
            if (parentVG != null) {
                if (mScrollContentItem != null) {
                    val firstVisibleChild = mScrollContentItem!!.get()
                    if (firstVisibleChild != null) {
                        val localRect = Rect()
                        // Example: item top 300 and offset 50 allow scrolling only when the
                        // visible rect starts at 350; a content layout that is not visible at all
                        // gives false.
                        return parentVG.getLocalVisibleRect(localRect) && localRect.top == firstVisibleChild.top + itemContentOffset
                    }
                }
            }
        }
        // No scroll view found or references cleared, so scrolling is not blocked.
        return true
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returning 0 reports that no distance was consumed, so the list does not move.
        return if (isCompleteFistVisibleOnScrollView(0, dy)) super.scrollVerticallyBy(dy, recycler, state) else 0
    }

}
