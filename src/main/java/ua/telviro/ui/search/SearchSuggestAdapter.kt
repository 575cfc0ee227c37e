/*
 * RecyclerView adapter for a mixed list of search rows. Each item's type picks the view type.
 * onCreateViewHolder inflates a layout whose root view is cast to the matching custom item view.
 * onBindViewHolder binds by holder class and passes the current query and position. updateList
 * replaces the whole list, and deleteSearchItem removes a single entry; both then redraw every
 * row.
 */
package ua.telviro.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.search.ISearchItem
import ua.telviro.data.rest.entities.api2.search.SuggestHeader
import ua.telviro.data.rest.entities.api2.search.SuggestItem
import ua.telviro.ui.search.holders.SearchHeaderItem
import ua.telviro.ui.search.holders.SearchSuggestHistoryItem
import ua.telviro.ui.search.holders.SearchSuggestMainItem

/**
 * Adapter for search suggest RecyclerView
 */
internal class SearchSuggestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the caller's list by reference, so later changes made by the caller show up here.
     */
    private var mSuggestList = ArrayList<ISearchItem>()

    private var mQuery: String = ""

    /**
     * Does not notify, so rows pick up the new query only on their next bind, for example after
     * updateList.
     */
    fun setQuery(query: String) {
        mQuery = query
    }

    fun updateList(suggestList: ArrayList<ISearchItem>) {
        mSuggestList = suggestList
        notifyDataSetChanged()
    }

    /**
     * Removes the first equal entry only, and does nothing if the item is not in the list.
     */
    fun deleteSearchItem(suggestHistoryItem: SuggestItem) {
        if (mSuggestList.contains(suggestHistoryItem)) {
            mSuggestList.remove(suggestHistoryItem)
            notifyDataSetChanged()
        }
    }

    /**
     * Every item needs a non-null type; a null type throws here.
     */
    override fun getItemViewType(position: Int) = mSuggestList[position].type!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each layout's root must be the matching custom view or the cast throws; unknown types
        // fall back to the main suggestion layout.
        return when (viewType) {

            ISearchItem.TYPE_SUGGEST -> (layoutInflater.inflate(R.layout.search_holder_item_main, parent, false) as SearchSuggestMainItem)
                .let { SearchSuggestMainHolder(it) }

            ISearchItem.TYPE_HISTORY -> (layoutInflater.inflate(R.layout.search_holder_item_history, parent, false) as SearchSuggestHistoryItem)
                .let { SearchSuggestHistoryHolder(it) }

            ISearchItem.TYPE_HEADER -> (layoutInflater.inflate(R.layout.search_holder_item_header, parent, false) as SearchHeaderItem)
                .let { SearchSuggestHeaderHolder(it) }

            else -> (layoutInflater.inflate(R.layout.search_holder_item_main, parent, false) as SearchSuggestMainItem)
                .let { SearchSuggestMainHolder(it) }
        }
    }

    /**
     * The holder class decides the cast: header rows must hold a SuggestHeader and all other rows
     * a SuggestItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchSuggestMainHolder -> holder.searchSuggestMainItem.bind(mSuggestList[position] as SuggestItem, mQuery, position)
            is SearchSuggestHistoryHolder -> holder.searchSuggestHistoryItem.bind(mSuggestList[position] as SuggestItem, mQuery, position)
            is SearchSuggestHeaderHolder -> holder.searchHeaderItem.bind(mSuggestList[position] as SuggestHeader)
        }
    }

    override fun getItemCount() = mSuggestList.size

    /**
     * The holders only wrap the custom item views, which do their own binding.
     */
    internal class SearchSuggestMainHolder(
        val searchSuggestMainItem: SearchSuggestMainItem
    ) : RecyclerView.ViewHolder(searchSuggestMainItem)

    internal class SearchSuggestHistoryHolder(
        val searchSuggestHistoryItem: SearchSuggestHistoryItem
    ) : RecyclerView.ViewHolder(searchSuggestHistoryItem)

    internal class SearchSuggestHeaderHolder(
        val searchHeaderItem: SearchHeaderItem
    ) : RecyclerView.ViewHolder(searchHeaderItem)
}
