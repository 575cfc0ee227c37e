/*
 * Edit text that applies MKTextView.considerTypefont in its attribute constructors and adds
 * clear() for emptying its text in place.
 */
package ua.telviro.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class MKEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        MKTextView.considerTypefont(this, attrs)
    }

    /**
     * Empties the existing editable instead of replacing it; an empty or null text is left
     * untouched.
     */
    fun clear() {
        val text = this.text
        if (!TextUtils.isEmpty(text)) {
            text?.clear()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        MKTextView.considerTypefont(this, attrs)
    }

    constructor(context: Context) : super(context)
}
