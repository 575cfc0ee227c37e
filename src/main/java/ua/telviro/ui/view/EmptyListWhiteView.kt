/*
 * Reuses EmptyListView's tap handling and view binding unchanged, swapping only the layout id it
 * reports through errorViewLayoutId.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet

import ua.telviro.R

/**
 * The empty-list view on a white background; taps post EmptyListView.EmptyListClickedEvent.
 */
open class EmptyListWhiteView : EmptyListView {

    /**
     * The shorter constructors pass null attributes and a zero default style to the three-argument
     * one.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val errorViewLayoutId: Int
        get() = R.layout.empty_list_white_view
}
