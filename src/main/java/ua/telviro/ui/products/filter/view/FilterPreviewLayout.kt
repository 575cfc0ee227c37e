/*
 * A list row that previews one product filter. Its child views are looked up once inflation
 * finishes. setFilterWidget stores the widget and its type and shows the widget's label.
 * setSelectedCount switches between the arrow and a count badge.
 */
package ua.telviro.ui.products.filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.tools.UiUtils

@StabilityInferred(parameters = 0)
class FilterPreviewLayout : LinearLayout {
    private var textView: TextView? = null
    private var textDetailsView: TextView? = null
    private var countView: TextView? = null
    private var arrow: View? = null
    var filterType: String? = null
        private set
    var filterWidget: ProductFilterWidget? = null
        private set

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Looks up the children by id. Any id missing from the inflated layout leaves its field null,
     * which is why the setters below check for null.
     */
    private fun initViews() {
        textView = findViewById(R.id.filter_preview_name)
        textDetailsView = findViewById(R.id.filter_preview_details)
        countView = findViewById(R.id.filter_preview_count)
        arrow = findViewById(R.id.filter_preview_arrow)
    }

    /**
     * Read live from the stored widget, so it is null until setFilterWidget receives a non-null
     * widget.
     */
    val titleText: String?
        get() = filterWidget?.label

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    fun setDetailsText(text: CharSequence?) {}
    fun setFilterWidget(filterWidget: ProductFilterWidget?, type: String?) {
        filterType = type
        this.filterWidget = filterWidget
        // Before onFinishInflate textView is still null and no label is shown, though the widget
        // and type are already stored.
        if (textView != null) {
            textView!!.text = filterWidget?.label
        }
    }

    fun setSelectedCount(selectedCount: Int) {
        // A disabled arrow keeps its visibility. An enabled one is shown only at count 0: with
        // count 0 the arrow is shown and the count hidden, and with count 3 the arrow is hidden
        // and the count view shows "3".
        if (arrow != null && arrow!!.isEnabled) {
            UiUtils.setVisible(selectedCount == 0, arrow)
        }
        UiUtils.setVisible(0 != selectedCount, countView)
        if (countView != null) {
            countView!!.text = selectedCount.toString()
        }
    }
}
