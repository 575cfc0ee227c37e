/*
 * A CardView that inflates search_layout_view into itself from every constructor and, once
 * inflated from XML, injects itself through ViewScope and opens the search screen when tapped.
 */
package ua.telviro.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import ua.telviro.R

class SearchLayout : CardView {
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.search_layout_view, this)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.search_layout_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.search_layout_view, this)
    }

    /**
     * Android calls onFinishInflate only for views built from layout XML, so a view created in
     * code gets neither the injection nor the click listener.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        setOnClickListener { SearchFragment.show(context) }
    }
}
