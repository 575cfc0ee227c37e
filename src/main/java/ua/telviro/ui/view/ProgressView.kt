/*
 * Layout that inflates the progress view and makes itself clickable and focusable, taking focus
 * ahead of its children. Because it is clickable, it consumes taps that land on it, so they do not
 * reach views behind it.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import ua.telviro.R

class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        View.inflate(context, R.layout.progress_view, this)
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        isFocusableInTouchMode = true
        isFocusable = true
        isClickable = true
    }
}
