/*
 * An image view that implements Checkable by handing the checked flag to CheckableImpl. It merges
 * CHECKED_STATE into its drawable state while checked, so state-list drawables can show the
 * checked look.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import ua.telviro.ui.tools.CheckableImpl

class CheckImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs), Checkable {

    private val checkable = CheckableImpl(this)

    override fun isChecked(): Boolean {
        return checkable.isChecked()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot holds CHECKED_STATE, which is merged in below.
        val state = super.onCreateDrawableState(extraSpace + 1)
        // the super constructor may ask for the drawable state before checkable is set
        if (checkable != null && isChecked()) {
            View.mergeDrawableStates(state, CheckableImpl.CHECKED_STATE)
        }
        return state
    }

    override fun setChecked(checked: Boolean) {
        checkable.setChecked(checked)
    }

    override fun toggle() {
        checkable.toggle()
    }
}
