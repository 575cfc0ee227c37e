package ua.telviro.ui.tools

import android.view.View
import android.widget.Checkable
import java.lang.ref.WeakReference

/**
 * Delegate implementation of Checkable interface to reuse in independent classes
 */
class CheckableImpl(view: View) : Checkable {
    private var mChecked = false
    private val mView: WeakReference<View>

    init {
        mView = WeakReference(view)
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is refreshed only on an actual change, and only while the view is
        // still alive.
        if (mChecked != checked) {
            mChecked = checked
            val view = mView.get()
            view?.refreshDrawableState()
        }
    }

    /**
     * Toggling goes through setChecked, so the drawable state is refreshed as well.
     */
    override fun toggle() {
        setChecked(!mChecked)
    }

    companion object {
        @JvmField
        val CHECKED_STATE = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
