/*
 * A product-list variant of the empty-list view. It supplies its own layout and wires a
 * clear-filters control found in that layout. Both the clear-filters tap and the empty-list tap
 * are reported as events through EventBus.postToUi. Each event carries the string form of the
 * view's context, so a subscriber can call isAnotherContext to skip events raised under a
 * different context.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.UiUtils

@StabilityInferred(parameters = 0)
open class EmptyProductListView : EmptyListView {
    
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    
    @JvmField
    var mClearFilters: View? = null
    /**
     * Replaces the layout id inherited from the base view with the product-specific empty layout.
     */
    override val errorViewLayoutId: Int
        get() = R.layout.empty_product_list_view
    override fun initViews() {
        super.initViews()
        // If the layout has no text_clear_filters, this stays null, and both the click wiring and
        // setAvailableClearFilter then do nothing.
        mClearFilters = findViewById(R.id.text_clear_filters)
        mClearFilters?.setOnClickListener { onEmptyListClearFiltersClicked() }
    }
      
    fun onEmptyListClearFiltersClicked() {
        EventBus.postToUi(EmptyProductListClearFiltersClickedEvent(context))
    }
    
    override fun onEmptyListClickedEvent() {
        EventBus.postToUi(EmptyProductListClickedEvent(context))
    }
    
    fun setAvailableClearFilter(available: Boolean) {
        mClearFilters?.let {
            // An unavailable control is hidden with invisibled, not removed, and nothing happens
            // before initViews has found it.
            if (available)
                UiUtils.show(it)
            else
                UiUtils.invisibled(it)
        }
    }
    
    /**
     * The payload is context.toString(), with a null context mapped to an empty payload, and
     * isAnotherContext is true whenever the given context's string differs.
     */
    class EmptyProductListClearFiltersClickedEvent(context: Context?) : EventBus.Event<String>(context?.toString().orEmpty()) {
        fun isAnotherContext(context: Context?): Boolean {
            return get() != context?.toString().orEmpty()
        }
    }
    
    class EmptyProductListClickedEvent(context: Context?) : EventBus.Event<String>(context?.toString().orEmpty()) {
        fun isAnotherContext(context: Context?): Boolean {
            return get() != context?.toString().orEmpty()
        }
    }
}
