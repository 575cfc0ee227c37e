/*
 * Subclasses FlowListView without adding any behavior, only forwarding the three standard view
 * constructors to the parent unchanged.
 */
package ua.telviro.ui.products.filter.view.size

import android.content.Context
import android.util.AttributeSet

import ua.telviro.ui.view.FlowListView

class SizeFilterFlowLayout : FlowListView {

    constructor(context: Context) : super(context)

    /**
     * Android's layout inflater calls this two-argument constructor when the view is declared in
     * an XML layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
