/*
 * Backs the search screen. init must run first because it sets the lateinit RestApi and TinyDB and
 * posts the stored history. getSearchSuggests fetches suggestions for queries of at least
 * MIN_QUERY_LENGTH characters. It puts up to MAX_SEARCH_HISTORY_COUNT matching history entries
 * ahead of the server items and publishes them with the default url and the response query.
 * updateSearchItems swaps only the history part of the current list. Only the latest request stays
 * subscribed.
 */
package ua.telviro.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.search.ISearchItem
import ua.telviro.data.rest.entities.api2.search.SearchResponse
import ua.telviro.utils.TinyDB

internal class SearchViewModel : ViewModel() {

    companion object {
        const val MIN_QUERY_LENGTH = 2
    }

    /**
     * Set in init; reading either field before init throws UninitializedPropertyAccessException.
     */
    lateinit var mRestApi: RestApi
    lateinit var mTinyDB: TinyDB

    private val searchSuggests = MutableLiveData<List<ISearchItem>>()
    private var searchSuggestSubscription: Subscription? = null
    private val _notifyError = MutableLiveData<Throwable>()

    private val showProgressView = MutableLiveData<Boolean>()

    // Default url of search response
    private val _defaultUrl = MutableLiveData<String>()

    private val _responseQuery = MutableLiveData<String>()

    val defaultUrl: LiveData<String>
        get() = _defaultUrl

    val notifyError: LiveData<Throwable>
        get() = _notifyError

    val responseQuery: LiveData<String>
        get() = _responseQuery

    fun getSearchSuggests(query: String) {
        // A one-character query such as "a" returns without changing progress or the list.
        if (query.isEmpty() || query.length < MIN_QUERY_LENGTH)
            return
        // Cleared again in onCompleted or onError; a cancelled earlier request reports neither, so
        // progress stays on until this one ends.
        showProgressView.value = true
        // Cancelling the earlier request keeps a slow, stale response from overwriting newer
        // suggestions.
        if (searchSuggestSubscription != null && !searchSuggestSubscription!!.isUnsubscribed) {
            searchSuggestSubscription!!.unsubscribe()
            searchSuggestSubscription = null
        }
        // The network call runs on the io scheduler and the callbacks on the main thread, which
        // LiveData's setValue requires.
        searchSuggestSubscription = mRestApi.getSearchSuggest(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SearchResponse> {
                override fun onCompleted() {
                    showProgressView.value = false
                }

                override fun onError(throwable: Throwable) {
                    showProgressView.value = false
                    _notifyError.value = throwable
                }

                override fun onNext(searchResponse: SearchResponse) {
                    // A response with null suggestItems leaves the list, default url and response
                    // query unchanged.
                    if (searchResponse.suggestItems != null && query.isNotEmpty()) {
                        // Add suggest history items depends on match query
                        val ideaList = ArrayList<ISearchItem>().apply {
                            // History comes first: if 7 history entries match "ne" and the server
                            // returns 10 items, the list holds 5 plus 10, so 15.
                            addAll(getFilteredHistorySearchItems(
                                query = query,
                                count = MAX_SEARCH_HISTORY_COUNT,
                                tinyDB = mTinyDB
                            ))
                            addAll(searchResponse.suggestItems!!)
                        }

                        searchSuggests.value = ideaList
                        _defaultUrl.value = searchResponse.default
                        _responseQuery.value = searchResponse.query
                    }
                }
            })
    }

    /**
     * Unsubscribing stops callbacks from writing LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        searchSuggestSubscription?.unsubscribe()
        searchSuggestSubscription = null
        super.onCleared()
    }

    val searchSuggestsData: LiveData<List<ISearchItem>>
        get() = searchSuggests

    val isShowProgressView: LiveData<Boolean>
        get() = showProgressView

    fun init(restApi: RestApi, tinyDB: TinyDB) {
        mRestApi = restApi
        mTinyDB = tinyDB
        // Posting history here gives searchSuggests a value, which updateSearchItems relies on.
        showHistorySearchItems()
    }

    // Show default limit of suggestion history items (search default screen)
    fun showHistorySearchItems() {
        // With no query there is no filter, so the newest 10 entries are shown.
        searchSuggests.value = getFilteredHistorySearchItems(
            count = MAX_PREVIEW_HISTORY_COUNT,
            tinyDB = mTinyDB
        ) as ArrayList<ISearchItem>
    }

    // Update search suggestion history items depend on query
    fun updateSearchItems(query: String) {
        // Show suggestion history items max count MAX_SEARCH_HISTORY_COUNT (search by query)
        val filteredCount = if (query.isNotEmpty()) MAX_SEARCH_HISTORY_COUNT
        else MAX_PREVIEW_HISTORY_COUNT

        // This throws if nothing has been posted yet, so it needs init to have run.
        searchSuggests.value!!.let { searchItems ->
            val filteredSearchItems = searchItems.filter {
                   // Drops every history row and keeps the rest, including rows with a null type.
                   it.type == null || it.type != ISearchItem.TYPE_HISTORY
            }

            val ideaList = ArrayList<ISearchItem>().apply {
                addAll(filteredSearchItems)
                // Check for match query items and add
                addAll(0, getFilteredHistorySearchItems(query, filteredCount, mTinyDB))
            }

            searchSuggests.value = ideaList
        }
    }
}
