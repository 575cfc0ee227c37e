/*
 * Main search suggestion row with a remote icon. bind shows the highlighted label and loads the
 * icon without disk caching. On click it logs analytics, saves the item and opens its link.
 * Because rows are reused, bind first restores the layout params captured on the first bind and
 * makes the row visible. It then collapses the row to zero size when the same item appears among
 * the history items filtered for the query with a limit of 5.
 */
package ua.telviro.ui.search.holders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.search.SuggestItem
import ua.telviro.databinding.SearchHolderItemMainBinding
import ua.telviro.ui.search.getFilteredHistorySearchItems
import ua.telviro.ui.search.saveSearchItem
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ImageUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.TinyDB

class SearchSuggestMainItem : BaseSearchHolderItem {


    lateinit var binding: SearchHolderItemMainBinding

    /**
     * Layout params from the first bind; restored on later binds because a collapsed row replaces
     * them with a 0x0 size.
     */
    private var shownLayoutParams: ViewGroup.LayoutParams? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(suggestItem: SuggestItem, mQuery: String, position: Int) {
        val label = suggestItem.label
        // The title is cleared when label is null, since highlightText turns null into empty text.
        binding.searchSuggestTitle.setText(createHighlightText(label, mQuery))
        val icon = suggestItem.icon
        val s = icon?.png
        ImageUtils.getGlide(context).load(s).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.leftIcon)
        setOnClickListener {
            with(MKAnalytics.get()) {
                putData(MKAnalytics.mapOf("CH_SUGGESTION_TYPE", suggestItem.suggestion_type))
                putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST", suggestItem))
                putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST", suggestItem))
                putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST_QUERY", mQuery))
                // One-based position: index 2 is logged as 3.
                putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST_POSITION", position + 1))
                pushEvent(EventType.SEARCH_SUGGEST)
            }
            KeyboardUtils.hideSoftKeyboard(context)
            saveSearchItem(suggestItem, TinyDB(context))
            // A null or empty url makes openSearchLink return, so the click then only logs and
            // saves.
            openSearchLink(suggestItem.url)
        }
        binding.reuseQueryIcon.setOnClickListener { reuseQuery(suggestItem.label) }
        // Hide this suggestion when the same item is already listed among the history items
        val filteredHistorySearchItems = getFilteredHistorySearchItems(mQuery, 5, TinyDB(context)) as ArrayList<SuggestItem>
        val savedLayoutParams = shownLayoutParams
        if (savedLayoutParams == null) shownLayoutParams = layoutParams else layoutParams = savedLayoutParams
        // Reset because a reused view may still be hidden from an earlier item.
        visibility = View.VISIBLE
        for (filteredHistorySearchItem in filteredHistorySearchItems) {
            if (filteredHistorySearchItem == suggestItem) {
                UiUtils.hide(this)
                // Zero-size RecyclerView params collapse the row so it takes no room in the list.
                layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SearchHolderItemMainBinding.bind(this)
    }
}
