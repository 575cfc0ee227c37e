/*
 * A grid layout manager whose scroll handling can be taken over by a DispatchScrollListener. While
 * a listener is set, each horizontal or vertical scroll goes to it with this manager, the recycler
 * and the state, and its returned distance is used. With no listener set, the default
 * GridLayoutManager scrolling runs.
 */
package ua.telviro.ui.tools

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class DispatchScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var mListener: DispatchScrollListener? = null

    /**
     * Only a child that already has a parent goes through the try; an IllegalStateException is
     * wrapped, recorded to Crashlytics and swallowed, so that child is not added.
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

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Whatever the listener returns is the distance reported as consumed; the superclass only
        // runs when no listener is set.
        return mListener?.scrollHorizontallyBy(dx, this, recycler, state)
                ?: super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return mListener?.scrollVerticallyBy(dy, this, recycler, state)
                ?: super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * Passing null restores the default scrolling.
     */
    fun setDispatchScrollListener(listener: DispatchScrollListener?) {
        mListener = listener
    }

    /**
     * Each method receives the manager itself so an implementation can still call its scrolling or
     * layout methods, and must return the pixels it consumed.
     */
    interface DispatchScrollListener {
        fun scrollHorizontallyBy(dx: Int,
                                 layoutManager: DispatchScrollGridLayoutManager,
                                 recycler: RecyclerView.Recycler,
                                 state: RecyclerView.State): Int

        fun scrollVerticallyBy(dy: Int,
                               layoutManager: DispatchScrollGridLayoutManager,
                               recycler: RecyclerView.Recycler,
                               state: RecyclerView.State): Int
    }

}
