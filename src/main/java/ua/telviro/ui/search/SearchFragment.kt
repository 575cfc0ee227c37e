/*
 * Drives a search screen: trimmed text typed into the query field reaches SearchViewModel after a
 * 300 ms pause once it has at least two characters, and the view model's LiveData results fill a
 * SearchSuggestAdapter list, while an empty field switches the list back to stored history. The
 * keyboard's search action either opens a product result list or turns the view model's default
 * URL into a deep link or web page, saving the query to TinyDB-backed history. Event-bus
 * subscriptions let list rows refill the query or delete a history entry. Injected fields must be
 * set when onCreate runs, and onViewCreated must create the Handler before initViews installs the
 * watcher that posts to it.
 */
package ua.telviro.ui.search

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.search.ISearchItem
import ua.telviro.data.rest.entities.api2.search.SuggestItem
import ua.telviro.databinding.SearchFragmentBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.NewProductListFragment
import ua.telviro.ui.search.holders.BaseSearchHolderItem
import ua.telviro.ui.search.holders.SearchSuggestHistoryItem
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKToast
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.RestUtils
import ua.telviro.utils.TinyDB

class SearchFragment : BaseFragment() {

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    /**
     * Created in onViewCreated and used to post and cancel delayed suggestion requests;
     * removeCallbacksAndMessages(null) drops every pending post, so any other work posted here
     * would be cancelled too.
     */
    private lateinit var mHandler: Handler
    /**
     * Kept so a repeated initViews call removes the old watcher before adding a new one; otherwise
     * each keystroke would schedule duplicate requests.
     */
    private var searchWatcher: TextWatcher? = null
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Inflated once in onCreate and returned by createContentView, so the same view tree is handed
     * back whenever the content view is requested again.
     */
    lateinit var binding: SearchFragmentBinding

    /**
     * When the screen becomes visible and the list already has its adapter, refreshes the items
     * for the current field text so the list matches it; when hidden, closes the soft keyboard.
     * Nothing happens without an attached activity window.
     */
    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        if (activity != null && activity?.window != null) {
            if (show) {
                if (binding.suggestsResultRecyclerView != null && binding.suggestsResultRecyclerView.adapter != null) {
                    searchViewModel.updateSearchItems(binding.searchQuery.text.toString())
                }
            } else {
                KeyboardUtils.hideSoftKeyboard(context)
            }
        }
    }

    /**
     * Sets up the list, opens the keyboard on the query field, and wires back, clear, text-change
     * and keyboard search-action handling. It uses mHandler and searchViewModel, so both must
     * exist before it runs.
     */
    private fun initViews() {
        with(binding) {
            with(suggestsResultRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = SearchSuggestAdapter()
            }
            KeyboardUtils.showSoftKeyboard(searchQuery, true)
            searchBackButton.setOnClickListener { removeFragment(context) }
            searchClearButton.setOnClickListener {
                searchQuery.clear()
                hideAllViews()
            }
            searchWatcher?.let { searchQuery.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
                    // Trimmed, so whitespace-only input counts as empty and shows history instead
                    // of searching.
                    val query = seq?.toString()?.trim() ?: ""
                    mHandler.removeCallbacksAndMessages(null)
                    if (query.isEmpty()) {
                        UiUtils.hide(searchClearButton)
                        hideAllViews()
                    } else {
                        UiUtils.show(searchClearButton)
                        // A single character only shows the clear button; the length check uses
                        // the trimmed text, so " a" counts as one character and sends nothing.
                        if (query.length >= 2) {
                            // Debounce suggestion requests while the user is typing: the delay is
                            // counted from the last keystroke, since every change first drops any
                            // request still pending. Typing "sh", then "sho" within 300 ms sends
                            // only "sho".
                            mHandler.postDelayed({
                                // The delayed post can fire after the fragment is hidden; this
                                // check skips the request then. The adapter receives the same
                                // query string the request used.
                                if (isVisible) {
                                    searchViewModel.getSearchSuggests(query)
                                    if (suggestsResultRecyclerView.adapter != null) {
                                        val adapter = suggestsResultRecyclerView.adapter as SearchSuggestAdapter
                                        adapter.setQuery(query)
                                    }
                                }
                            }, REQUEST_WAITING_TIME)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            searchWatcher = watcher
            searchQuery.addTextChangedListener(watcher)
            // Handles the keyboard search key. Fewer than two trimmed characters shows a toast; a
            // non-null responseQuery that differs from the text saves the query and opens a
            // product list for it; otherwise, if a default URL exists, an analytics event at
            // position 0 is sent, the query is saved with that URL and the URL is opened. Example:
            // text "tv" with responseQuery "tv" and a default URL takes the URL branch, while
            // responseQuery "t" opens the product list.
            searchQuery.setOnEditorActionListener { _, actionId, event ->
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener true
                val searchText = binding.searchQuery.text.toString().trim()
                if (searchText.length < 2) {
                    MKToast.show(context, R.string.enter_two_letters)
                    return@setOnEditorActionListener true
                }
                val responseQuery = searchViewModel.responseQuery.value
                // A null responseQuery skips this branch, so until a response arrives only
                // defaultUrl decides what opens.
                if (responseQuery != null && responseQuery != searchText) {
                    saveSearchItem(SuggestItem(query = searchText), TinyDB(context))
                    NewProductListFragment.showHomeSearchList(context, searchText, resources.getString(R.string.search_result), searchText)
                    return@setOnEditorActionListener true
                }
                val url = searchViewModel.defaultUrl.value
                if (url != null) {
                    MKAnalytics.get().apply {
                        putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST_QUERY", searchText))
                        putData(MKAnalytics.mapOf("CH_SEARCH_SUGGEST_POSITION", 0))
                        pushEvent(EventType.SEARCH_SUGGEST)
                    }
                    saveSearchItem(SuggestItem(query = searchText, url = url), TinyDB(context))
                    openSearchLink(url)
                }
                // When neither branch applies, nothing opens and the key event is still reported
                // as handled.
                true
            }
        }
    }

    /**
     * Prefixes the relative url with hostProvider.productionApiUrl, so url must be a path that
     * fits directly after that base. An in-app deep link is tried first, with a WebView page as
     * the fallback. A null or empty url, or dependencies not yet injected, make it do nothing.
     */
    private fun openSearchLink(url: String?) {
        if (url != null && url.isNotEmpty() && ::mDeepLinkDispatcher.isInitialized && ::hostProvider.isInitialized) {
            val finalUrl: String = hostProvider.productionApiUrl + url
            val uri = Uri.parse(finalUrl)
            val context = context
            if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                WebViewFragment.show(context, finalUrl)
            }
        }
    }

    /**
     * Returns the list to history mode: the view model is asked for stored history items, the
     * adapter's query is cleared and the empty-result view is hidden. The adapter cast requires
     * initViews to have installed a SearchSuggestAdapter.
     */
    fun hideAllViews() {
        if (binding.suggestsResultRecyclerView != null) {
            val adapter = binding.suggestsResultRecyclerView.adapter as SearchSuggestAdapter
            searchViewModel.showHistorySearchItems()
            adapter.setQuery("")
        }
        if (binding.emptySuggestView != null) {
            UiUtils.hide(binding.emptySuggestView)
        }
    }

    /**
     * Puts the chosen row's query into the field with the cursor at the end; setText fires the
     * text watcher, so a query of two or more characters starts a new delayed suggestion request.
     */
    @Subscribe
    fun onReuseQueryItemEvent(onReuseSearchQuery: BaseSearchHolderItem.Companion.OnReuseSearchQuery) {
        binding.searchQuery.setText(onReuseSearchQuery.get())
        binding.searchQuery.setSelection(binding.searchQuery.text?.length ?: 0)
    }

    /**
     * Bus event from a history row's delete action; the adapter removes that item from the list.
     */
    @Subscribe
    fun onReuseQueryItemEvent(onSearchQueryDeleted: SearchSuggestHistoryItem.Companion.OnSearchQueryDeleted) {
        val adapter = binding.suggestsResultRecyclerView.adapter as SearchSuggestAdapter
        adapter.deleteSearchItem(onSearchQueryDeleted.get())
    }

    /**
     * The binding and view model are created before any view exists, and the view model receives
     * the injected RestApi and a TinyDB built on the fragment's context; mRestApi must already be
     * injected here or the lateinit read throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchFragmentBinding.inflate(layoutInflater)
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        searchViewModel.init(mRestApi, TinyDB(context))
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String? {
        return FRAGMENT_TAG
    }

    /**
     * mHandler is created before initViews because the text watcher posts to it; the observers are
     * attached after the adapter exists because their callbacks cast it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mHandler = Handler()
        initViews()
        setSearchViewModel()
        setOnApplyWindowInsetsListener(binding.suggestsResultRecyclerView, false)
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed and are not
     * duplicated when it is recreated. Null values are ignored by all three. Suggestion lists are
     * cast to ArrayList, so the view model must emit an ArrayList or the cast fails.
     */
    private fun setSearchViewModel() {
        searchViewModel.searchSuggestsData.observe(viewLifecycleOwner) { searchSuggestItems ->
            if (searchSuggestItems != null) {
                val adapter = binding.suggestsResultRecyclerView.adapter as SearchSuggestAdapter
                adapter.updateList(searchSuggestItems as ArrayList<ISearchItem>)
            }
        }
        searchViewModel.isShowProgressView.observe(viewLifecycleOwner) { isShowProgressView: Boolean? ->
            if (isShowProgressView != null) {
                UiUtils.setVisible(isShowProgressView, binding.progressView)
            }
        }
        searchViewModel.notifyError.observe(viewLifecycleOwner) { error: Throwable? ->
            if (error != null) {
                RestUtils.showError(context, error)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {
        val FRAGMENT_TAG: String? = SearchFragment::class.simpleName

        /**
         * Delay in milliseconds between the last text change and the suggestion request.
         */
        const val REQUEST_WAITING_TIME = 300L

        /**
         * Opens the search screen in the main activity's current tab container; it does nothing if
         * the context is null or does not resolve to a MainActivity.
         */
        fun show(activity: Context?) {
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val manager = mainActivity.navigationFragmentController
                manager.show(SearchFragment::class.java, manager.currentTabContainer, null, null, null)
            }
        }
    }
}
