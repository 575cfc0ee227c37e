/*
 * Measures the list against an unbounded height so every group and child row is counted, then
 * writes that full height into its own layout params.
 */
package ua.telviro.ui.view.fullheight

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

open class FullHeightExpandableListView : ExpandableListView {

    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size a MeasureSpec can hold, because its top two bits
        // carry the mode.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)

        super.onMeasure(widthMeasureSpec, expandSpec)

        // The parent lays the list out from these params, so it takes the full measured height.
        layoutParams.height = measuredHeight
    }
}
