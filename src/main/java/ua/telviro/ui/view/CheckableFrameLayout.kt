/*
 * A FrameLayout that implements Checkable by delegating its checked state to a CheckableImpl,
 * which every constructor creates. While checked, it adds CheckableImpl.CHECKED_STATE to its
 * drawable state so that state-list backgrounds and children can react to it.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.ui.tools.CheckableImpl

@StabilityInferred(parameters = 0)
open class CheckableFrameLayout : FrameLayout, Checkable {
    /**
     * Kotlin assigns this only after the FrameLayout constructor returns, and View code can ask
     * for the drawable state during that constructor, so the field may still be null then.
     */
    private var mCheckable: CheckableImpl? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mCheckable = CheckableImpl(this)
    }

    override fun isChecked(): Boolean {
        // Reports false until init has created the delegate.
        return mCheckable!= null && mCheckable!!.isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot, because mergeDrawableStates writes into the returned array and
        // needs room for the one checked state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            return mergeDrawableStates(
                drawableState, CheckableImpl.CHECKED_STATE
            )
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Does nothing while the delegate does not exist yet.
        mCheckable?.isChecked = checked
    }

    override fun toggle() {
        mCheckable?.toggle()
    }
}
