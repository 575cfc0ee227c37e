/*
 * Autocomplete field that treats any text length, including empty, as enough to filter. On gaining
 * focus it runs filtering with null text when an adapter is set. On every focus change it places
 * the cursor at the end of the text.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class HostAutoComplete : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int,
    ) : super(context, attrs, defStyle)

    override fun enoughToFilter(): Boolean {
        return true
    }

    public override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused && adapter != null) {
            performFiltering(null, 0)
        }
        setSelection(text.length)
    }

}
