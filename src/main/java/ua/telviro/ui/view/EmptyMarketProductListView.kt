package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import ua.telviro.R
import ua.telviro.facilities.EventBus

/**
 * The empty-list view of the market's product lists: a description and a button text
 * (text_empty_list) that posts EmptyProductListClickedEvent.
 */
open class EmptyMarketProductListView : EmptyListView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Set by EmptyMarketProductListView_ViewBinding.
    @JvmField
    var mDescriptionText: TextView? = null
    @JvmField
    var mTextBtn: TextView? = null

    /** The search that found nothing; once set, the description names it. */
    var searchText: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                mDescriptionText?.text = context.getString(R.string.empty_market_product_list_no_search, value)
            }
        }

    override val errorViewLayoutId: Int
        get() = R.layout.empty_market_product_list_view

    override fun onEmptyListClickedEvent() {
        EventBus.postToUi(EmptyProductListClickedEvent(context))
    }

    /**
     * Carries the sender's context string, so a listener can ignore taps from another screen.
     */
    class EmptyProductListClickedEvent(context: Context?) : EventBus.Event<String>(context?.toString().orEmpty()) {
        fun isAnotherContext(context: Context?): Boolean {
            return get() != context?.toString().orEmpty()
        }
    }
}
