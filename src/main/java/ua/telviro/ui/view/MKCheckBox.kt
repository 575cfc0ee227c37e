/*
 * Check box that applies MKTextView.considerTypefont with the XML attributes in both attribute
 * constructors; the context-only constructor has no attributes and skips it.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class MKCheckBox : AppCompatCheckBox {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        MKTextView.considerTypefont(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        MKTextView.considerTypefont(this, attrs)
    }
}
