/*
 * Shows search results, with an optional filter field, which a SearchListListener loads as an
 * Observable run on the io scheduler and observed on the main thread. The first attach runs init
 * once: it builds the adapter, wires the filter field and add-new button, hides the content behind
 * the loading view and starts an unfiltered load, and onCompleted or onError swap them back. Each
 * new query cancels the previous subscription, while mLoadQuery and mLoadPending remember an
 * unfinished or debounced load so the next attach reruns it. setListener, and
 * setSearchNewItemListener if used, must be called before attach, since init reads them only once.
 */
package ua.telviro.ui.view

import android.content.Context
import android.database.DataSetObserver
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView

import androidx.appcompat.widget.SearchView

import java.lang.ref.WeakReference

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.BoundedLinearLayout
import ua.telviro.ui.tools.NameIdSearchAddresses
import ua.telviro.ui.tools.NameIdSearchItem
import ua.telviro.ui.tools.SearchAdapter
import ua.telviro.ui.tools.UiUtils

open class SearchApiListView : BoundedLinearLayout, Observer<NameIdSearchAddresses<out NameIdSearchItem>>,
    AdapterView.OnItemClickListener {
    @JvmField
    protected var mAdapter: BaseAdapter? = null
    @JvmField
    protected var mSearchButton: ImageView? = null
    @JvmField
    protected var mEmptyListLayout: View? = null
    @JvmField
    var listView: ListView? = null
    @JvmField
    var content: View? = null
    @JvmField
    var loading: View? = null
    @JvmField
    protected var filterEdit: View? = null
    private var mSelectedItem: NameIdSearchItem? = null
    @JvmField
    var mListener: SearchListListener<*>? = null
    private var mAddNewItemListener: SearchNewItemListener? = null
    /**
     * Shared with OnQueryTextWatcher for debouncing and cleared on detach, so no delayed load
     * fires while the view is detached.
     */
    private val mLoadHandler = Handler(Looper.getMainLooper())
    private var mLoadSubscription: Subscription? = null
    private var mLoadQuery: String? = null
    /**
     * Set when a load starts or is scheduled and cleared only by onCompleted or onError, so a load
     * cut off by detach stays pending.
     */
    private var mLoadPending = false

    /**
     * Only this constructor inflates the loading and list layouts; the XML constructors expect
     * those children from the layout. At density 2.0 the minimum width is 400px and 700px is
     * passed to setLayoutBounds.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        minimumWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics).toInt()
        val max = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350f, resources.displayMetrics).toInt()
        setLayoutBounds(0, max)
        inflate(context, R.layout.include_loading, this)
        inflate(context, R.layout.dialog_search_list_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initViews() {
        listView = findViewById(R.id.list)
        loading = findViewById(R.id.loading)
        content = findViewById(R.id.content)
    }

    open fun createAdapter(): BaseAdapter {
        return SearchAdapter(R.layout.item_search_list, R.id.textItem, R.id.textItem2)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        // On a reattach init returns early, so this is what resumes a load that detach
        // interrupted; on the first attach nothing is pending yet.
        if (mLoadPending) {
            load(mLoadQuery)
        }
        init()
        if (listView != null) {
            listView!!.onItemClickListener = this
        }
    }

    /**
     * Null when createAdapter returns something other than a SearchAdapter; then init skips the
     * filter and add-new wiring and onNext delivers nothing.
     */
    fun getSearchAdapter(): SearchAdapter? {
        return mAdapter as? SearchAdapter
    }

    open fun init() {
        // mAdapter is the once-only guard, so repeated attaches keep the same adapter, listeners
        // and observer.
        if (mAdapter != null) {
            return
        }
        initViews()
        mAdapter = createAdapter()
        mAdapter?.registerDataSetObserver(SearchDataSetObserver(this))
        if (listView != null) {
            listView!!.adapter = mAdapter
        }

        val searchAdapter = getSearchAdapter()
        if (searchAdapter != null) {
            filterEdit = findViewById(R.id.filter)
            filterEdit?.let { filterView ->
                if (filterView is EditText) {
                    filterView.addTextChangedListener(SearchTextWatcher(this))
                } else if (filterView is SearchView) {
                    filterView.setOnClickListener(OnSearchClickListener())
                    // Leaves the SearchView expanded with an empty, unsubmitted query and without
                    // focus.
                    filterView.onActionViewExpanded()
                    filterView.setQuery("", false)
                    filterView.clearFocus()
                    filterView.setOnQueryTextListener(OnQueryTextWatcher(this))
                    // Kept so onSearchDataChanged can swap this icon's image.
                    mSearchButton = filterView.findViewById<ImageView?>(androidx.appcompat.R.id.search_mag_icon)
                }
            }
            if (mAddNewItemListener != null) {
                mEmptyListLayout = findViewById(R.id.empty_list_layout)
                findViewById<View?>(R.id.add_new_item_btn)?.setOnClickListener(
                    View.OnClickListener {
                        mAddNewItemListener?.onNewItemEntered(searchAdapter.filteredText)
                    },
                )
            }
        }

        UiUtils.hide(content)
        UiUtils.show(loading)

        // The first load passes a null query, and loading stays shown until onCompleted or
        // onError calls onLoad.
        load(null)
    }

    private fun load(query: String?) {
        // Cancelling the earlier subscription keeps results of an older query from reaching onNext
        // after a newer one has started.
        mLoadSubscription?.unsubscribe()
        mLoadQuery = query
        mLoadPending = true
        // With no listener set nothing subscribes, mLoadSubscription becomes null and the loading
        // view stays shown. Emitted items go to onNext, which expects NameIdSearchAddresses.
        mLoadSubscription = mListener?.load(query)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(this as Observer<Any?>)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listView?.onItemClickListener = null
        EventBus.unregister(this)
        mLoadHandler.removeCallbacksAndMessages(null)
        // Unsubscribing means onCompleted never runs, so mLoadPending stays true for the next
        // attach.
        mLoadSubscription?.unsubscribe()
    }

    fun setListener(listener: SearchListListener<*>?) {
        mListener = listener
    }

    open fun onLoad() {
        UiUtils.show(content)
        UiUtils.hide(loading)
    }

    fun setSearchNewItemListener(addNewItemListener: SearchNewItemListener?) {
        mAddNewItemListener = addNewItemListener
    }

    interface SearchNewItemListener {
        fun onNewItemEntered(text: String?)
    }

    override fun onError(e: Throwable) {
        mLoadPending = false
        onLoad()
        mListener?.onError(e)
    }

    override fun onCompleted() {
        mLoadPending = false
        onLoad()
    }

    override fun onNext(addressList: NameIdSearchAddresses<out NameIdSearchItem>?) {
        // A null result or null addresses becomes an empty list, which clears the adapter's data.
        val list = addressList?.addresses?.toList() ?: emptyList()
        getSearchAdapter()?.setData(list)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        mListener?.let { listener ->
            val item = mAdapter?.getItem(position)
            if (item is NameIdSearchItem) {
                val selected = mSelectedItem
                // Clearing the previous selection first means a different item moves the
                // highlight, while clicking the same item again leaves it selected.
                selected?.isSelected = false

                mSelectedItem = item

                item.isSelected = true
                mAdapter?.notifyDataSetChanged()

                // Unavailable items are still highlighted but are not reported to the listener.
                if (item.isAvailable) {
                    @Suppress("UNCHECKED_CAST")
                    (listener as SearchListListener<NameIdSearchItem>).onSelected(item)
                }
            }
        }
    }

    fun onSearchDataChanged() {
        if (mAddNewItemListener != null) {
            val adapter = mAdapter ?: return
            val searchAdapter = getSearchAdapter() ?: return
            // Only spaces are removed, so a filter of "  " counts as empty and keeps the empty
            // layout hidden with 0 results, while "ab" with 0 results shows it.
            if (adapter.count > 0 || "" == searchAdapter.filteredText.replace(" ", "")) {
                UiUtils.hide(mEmptyListLayout)
                if (mSearchButton != null && adapter.count == 0) {
                    mSearchButton?.setImageResource(R.drawable.ic_add_circle_black_18px)
                }
            } else {
                UiUtils.show(mEmptyListLayout)
            }
        }
    }

    open fun setEnteredFilter(text: String?) {}

    interface SearchListListener<T : NameIdSearchItem> {
        fun onSelected(item: T)
        fun onError(e: Throwable)
        fun load(query: String?): Observable<*>?
    }

    class SearchTextWatcher(private val mSearchApiListView: SearchApiListView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            // Loads on every edit with no debounce, unlike OnQueryTextWatcher.
            mSearchApiListView.load(s.toString())
        }
    }

    class OnQueryTextWatcher(private val mSearchApiListView: SearchApiListView) : SearchView.OnQueryTextListener {
        private val mHandler = mSearchApiListView.mLoadHandler
        override fun onQueryTextSubmit(query: String): Boolean = false

        override fun onQueryTextChange(newText: String): Boolean {
            // Debounce: only load once typing has paused
            mHandler.removeCallbacksAndMessages(null)
            // Recording the query before the 300 ms delay means a detach in between keeps it
            // pending for onAttachedToWindow; clearing the shared handler first lets only the last
            // text typed within 300 ms load.
            mSearchApiListView.mLoadQuery = newText
            mSearchApiListView.mLoadPending = true
            mHandler.postDelayed({
                mSearchApiListView.load(newText)
            }, 300)
            return true
        }
    }

    class OnSearchClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (view is SearchView) {
                val searchView = view as SearchView?
                if (searchView!!.isIconified) {
                    searchView.isIconified = false
                }
            }
        }
    }

    class SearchDataSetObserver internal constructor(searchListView: SearchApiListView) : DataSetObserver() {
        /**
         * Held weakly, so the adapter's observer registration alone does not keep the view
         * reachable.
         */
        private val mSearchListView: WeakReference<SearchApiListView> = WeakReference(searchListView)

        override fun onChanged() {
            mSearchListView.get()?.onSearchDataChanged()
        }
    }
}
