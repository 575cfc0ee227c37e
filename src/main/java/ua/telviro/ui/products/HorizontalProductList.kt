/*
 * A RecyclerView that sets itself up with a horizontal LinearLayoutManager from each of its three
 * constructors, leaving the adapter to the caller.
 */
package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class HorizontalProductListView : RecyclerView {
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Each constructor calls this after super, so the layout manager is set however the view is
     * created.
     */
    private fun init(context: Context) {
        // false keeps items in start-to-end order instead of reversed.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }
}
