/*
 * Keeps a newest-first search history of SuggestItem entries in TinyDB under HISTORY_SEARCH_LIST.
 * saveSearchItem and deleteSearchItem each read the whole stored list, change it and write it all
 * back. getFilteredHistorySearchItems reads the same list, can filter it by label and caps how
 * many entries it returns.
 */
package ua.telviro.ui.search

import android.os.Parcelable
import ua.telviro.data.rest.entities.api2.search.ISearchItem
import ua.telviro.data.rest.entities.api2.search.SuggestItem
import ua.telviro.utils.TinyDB

const val HISTORY_SEARCH_LIST = "history_search_list"

const val MAX_PREVIEW_HISTORY_COUNT = 10

const val MAX_SAVED_HISTORY_ITEMS = 500

// Counts of match search result
const val MAX_SEARCH_HISTORY_COUNT = 5

/**
 * @param query: if **null** return all search items
 * @param count: return no more than **count** result
 */
@Suppress("UNCHECKED_CAST")
internal fun getFilteredHistorySearchItems(query: String? = null, count: Int, tinyDB: TinyDB): Collection<ISearchItem> {
    // The cast is unchecked: stored elements are only used as SuggestItem once the filter reads
    // their label.
    var historySearchItems = getSearchHistoryList(tinyDB) as ArrayList<SuggestItem>

    if (query != null && historySearchItems.isNotEmpty())
        // The match is a case-insensitive substring test, and entries with a null label are
        // dropped; query "news" keeps the label "World News".
        historySearchItems = historySearchItems.filterTo(ArrayList()) {
            it.label != null && (it.label ?: "").contains(query, true)
        }

    // A list that already fits is returned as is; otherwise the first count entries are copied, so
    // 12 entries with count 5 give the 5 newest.
    return if (historySearchItems.size <= count) historySearchItems else ArrayList(historySearchItems.subList(0, count))
}

internal fun saveSearchItem(suggestItem: SuggestItem, tinyDB: TinyDB) {
    // The copy carries TYPE_HISTORY, so a saved entry later shows as a history row whatever type
    // the incoming suggestion had.
    val suggestHistoryItem = SuggestItem(
        suggestItem.score,
        suggestItem.icon,
        suggestItem.label,
        suggestItem.url,
        ISearchItem.TYPE_HISTORY,
        suggestItem.suggestion_type
    )
    val listParcelable = getSearchHistoryList(tinyDB)
    // An equal entry is removed first, so saving it again moves it to the front instead of
    // duplicating it; this relies on SuggestItem's equals.
    if (listParcelable.contains(suggestHistoryItem)) {
        listParcelable.remove(suggestHistoryItem)
    }
    listParcelable.add(0, suggestHistoryItem)

    // Only the newest 500 are kept, so 501 entries lose the oldest one; the prefix is copied
    // before clear because subList is a view of the same list.
    if (listParcelable.size > MAX_SAVED_HISTORY_ITEMS) {
        val newList = ArrayList<Parcelable>()
        newList.addAll(listParcelable.subList(0, MAX_SAVED_HISTORY_ITEMS))
        listParcelable.clear()
        listParcelable.addAll(newList)
    }

    tinyDB.putListParcelable(HISTORY_SEARCH_LIST, listParcelable)
}

/**
 * Returns true only when an equal entry was found and removed, and storage is rewritten only in
 * that case.
 */
internal fun deleteSearchItem(suggestHistoryItem: SuggestItem, tinyDB: TinyDB): Boolean {
    val listParcelable = getSearchHistoryList(tinyDB)
    if (listParcelable.contains(suggestHistoryItem)) {
        listParcelable.remove(suggestHistoryItem)
        tinyDB.putListParcelable(HISTORY_SEARCH_LIST, listParcelable)
        return true
    }
    return false
}

internal fun getSearchHistoryList(tinyDB: TinyDB): ArrayList<Parcelable> =
    tinyDB.getListParcelable(HISTORY_SEARCH_LIST)
