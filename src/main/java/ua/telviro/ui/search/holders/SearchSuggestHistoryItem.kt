/*
 * History row for search suggestions. bind shows the label highlighted against the query and wires
 * three gestures. A click logs analytics, saves the item to local storage and opens either its
 * link or a product list for the label. A long click asks for confirmation before deleting the
 * saved item, and the reuse icon posts the label as a new query. A successful deletion is
 * announced by posting OnSearchQueryDeleted on the event bus.
 */
package ua.telviro.ui.search.holders

import android.content.Context
import android.util.AttributeSet
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.search.SuggestItem
import ua.telviro.databinding.SearchHolderItemHistoryBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.NewProductListFragment
import ua.telviro.ui.search.deleteSearchItem
import ua.telviro.ui.search.saveSearchItem
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.TinyDB

class SearchSuggestHistoryItem : BaseSearchHolderItem {

    private lateinit var binding: SearchHolderItemHistoryBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(suggestItem: SuggestItem, mQuery: String, position: Int) {
        val label = suggestItem.label
        binding.searchSuggestTitle.setText(createHighlightText(label, mQuery))
        setOnClickListener {
            KeyboardUtils.hideSoftKeyboard(context)
            with(MKAnalytics.get()) {
                putData(MKAnalytics.mapOf("CH_SUGGESTION_TYPE", suggestItem.suggestion_type))
                putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST", suggestItem))
                putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST_QUERY", mQuery))
                // Reported position is one-based: the first row, index 0, is logged as 1.
                putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST_POSITION", position + 1))
                pushEvent(EventType.SEARCH_SUGGEST)
            }
            // The item is saved on every click, whichever branch follows.
            saveSearchItem(suggestItem, TinyDB(context))
            if (suggestItem.url != null) {
                openSearchLink(suggestItem.url)
            } else {
                // With a null url, the label is passed as both the first and the last text
                // arguments of the product list screen.
                NewProductListFragment.showHomeSearchList(context, suggestItem.label,
                        resources.getString(R.string.search_result), suggestItem.label)
            }
        }
        setOnLongClickListener {
            showDeleteSearchItemDialog(context, suggestItem)
            // Returning true consumes the long press so it is not followed by a normal click.
            true
        }
        binding.reuseQueryIcon.setOnClickListener { reuseQuery(suggestItem.label) }
    }

    private fun showDeleteSearchItemDialog(context: Context?, suggestItem: SuggestItem) {
        // A null context shows no dialog.
        context?.let { context ->
            MaterialDialog.Builder(context)
                    .content(resources.getString(R.string.delete_search_query, suggestItem.label))
                    .positiveText(R.string.yes_upper)
                    .negativeText(R.string.no_upper)
                    .onPositive { _: MaterialDialog, _: DialogAction ->
                        if (deleteSearchItem(suggestItem, TinyDB(context))) {
                            // The event is posted only when deleteSearchItem reports success.
                            EventBus.post(OnSearchQueryDeleted(suggestItem))
                        }
                    }.show()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SearchHolderItemHistoryBinding.bind(this)
    }

    companion object {
        class OnSearchQueryDeleted(suggestItem: SuggestItem) : EventBus.Event<SuggestItem>(suggestItem)
    }
}
