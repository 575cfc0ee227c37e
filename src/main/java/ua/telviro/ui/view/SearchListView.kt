/*
 * Hosts a filterable list whose contents come from an Rx load supplied by a SearchListListener,
 * with an optional search field and an optional "add new item" button. The view itself is the
 * load's Observer: init() starts the load with the loading view shown, and onCompleted() switches
 * to the content. Text typed into the filter field goes to the SearchAdapter's filter. A
 * DataSetObserver feeds every adapter change back into onSearchDataChanged() to show the
 * empty-list layout or the add icon. setListener() and setSearchNewItemListener() must be called
 * before the first attach, because init() runs only once per instance.
 */
package ua.telviro.ui.view

import android.content.Context
import android.database.DataSetObserver
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.applyDimension
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import com.bank.StringUtils2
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

/**
 * The view acts as its own load Observer and as the list's click listener.
 */
open class SearchListView : BoundedLinearLayout, Observer<NameIdSearchAddresses<out NameIdSearchItem>>,
    AdapterView.OnItemClickListener {

    interface SearchNewItemListener {
        fun onNewItemEntered(text: String?)
    }

    interface SearchListListener<T : NameIdSearchItem?> {
        fun load(): Observable<*>?
        fun onSelected(item: T)
        fun onError(e: Throwable)
    }

    private var listView: ListView? = null
    private var loading: View? = null
    private var content: View? = null

    protected var mAdapter: BaseAdapter? = null
    /**
     * This is null when createAdapter() returns anything other than a SearchAdapter, and in that
     * case all filter and add-new wiring in init() is skipped.
     */
    val searchAdapter get() = mAdapter as? SearchAdapter
    private var mListener: SearchListListener<*>? = null
    /**
     * Only one item is marked selected at a time; onItemClick clears this one before marking the
     * next.
     */
    private var mSelectedItem: NameIdSearchItem? = null
    protected var mEmptyListLayout: View? = null
    protected var filterEdit: View? = null
    protected var mSearchButton: ImageView? = null

    private var mAddNewItemListener: SearchNewItemListener? = null

    private var loadSubscription: Subscription? = null
    /**
     * This is set when detaching cuts off an unfinished load, so the next attach starts the load
     * again.
     */
    private var reloadOnAttach = false

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        // applyDimension scales dp by display density, so on a 2.0 density screen 200dp becomes
        // 400px.
        setMinimumWidth(applyDimension(COMPLEX_UNIT_DIP, 200f, resources.displayMetrics).toInt())
        setLayoutBounds(
            0, applyDimension(
                COMPLEX_UNIT_DIP, 350f, resources.displayMetrics
            ).toInt()
        )

        // The loading include is inflated before the list layout, so it sits above it in this
        // vertical layout.
        inflate(context, R.layout.include_loading, this)
        inflate(context, R.layout.dialog_search_list_layout, this)
    }

    /**
     * Unlike the one-argument constructor, this one and the next set no orientation or bounds and
     * inflate nothing, so the child views with the ids used in initViews() must come from
     * elsewhere.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun initViews() {
        listView = findViewById(R.id.list)
        loading = findViewById(R.id.loading)
        content = findViewById(R.id.content)
    }

    open fun createAdapter(): BaseAdapter = SearchAdapter(R.layout.item_search_list, R.id.textItem, R.id.textItem2)

    /**
     * This is only called from init() inside the branch where searchAdapter is non-null.
     */
    open fun createOnQueryTextWatcher(): SearchView.OnQueryTextListener = OnQueryTextWatcher(searchAdapter!!)

    open fun init() {
        // A non-null adapter marks the view as already initialised, so reattaching does not
        // rebuild the adapter or start a second load.
        if (mAdapter != null) return
        initViews()
        mAdapter = createAdapter()
        // The observer holds this view weakly and calls onSearchDataChanged() on every adapter
        // change.
        mAdapter?.registerDataSetObserver(SearchDataSetObserver(this))
        listView?.setAdapter(mAdapter)

        val searchAdapter: SearchAdapter? = this.searchAdapter
        if (searchAdapter != null) {
            filterEdit = findViewById(R.id.filter)
            filterEdit?.let { editText ->
                when (editText) {
                    is EditText -> {
                        val textWatcher = SearchTextWatcher(searchAdapter)
                        editText.addTextChangedListener(textWatcher)
                    }
                    is androidx.appcompat.widget.SearchView -> {
                        val searchView = editText
                        editText.setOnClickListener(OnSearchClickListener())
                        // The SearchView is expanded and its query cleared without submitting, and
                        // focus is then dropped.
                        searchView.onActionViewExpanded()
                        searchView.setQuery("", false)
                        searchView.clearFocus()
                        searchView.setOnQueryTextListener(createOnQueryTextWatcher())
                        // The magnifier icon is kept so onSearchDataChanged() can swap its image.
                        mSearchButton = editText.findViewById(R.id.search_mag_icon)
                    }
                }
            }

            // The add-new button is wired only if a SearchNewItemListener was set before init()
            // ran.
            if (mAddNewItemListener != null) {
                mEmptyListLayout = findViewById(R.id.empty_list_layout)
                val addNewItem = findViewById<View>(R.id.add_new_item_btn)
                addNewItem?.setOnClickListener {
                    handleAddNewItemClick(this, searchAdapter, it)
                }
            }
        }

        UiUtils.hide(content)
        UiUtils.show(loading)
        // Without a listener nothing loads, and the loading view stays shown.
        subscribeLoad()
    }

    private fun subscribeLoad() {
        val listener = mListener
        if (listener != null) {
            val observable = listener.load()
            // The load runs on the io scheduler, and results are delivered on the main thread to
            // onNext/onCompleted/onError below.
            loadSubscription = observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this as Observer<Any?>)
        }
    }

    fun setSearchNewItemListener(addNewItemListener: SearchNewItemListener?) {
        mAddNewItemListener = addNewItemListener
    }

    open fun showLatinError() = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        init()
        // This resumes a load that onDetachedFromWindow cut off, because init() returns early on
        // reattach and will not subscribe again.
        if (reloadOnAttach) {
            reloadOnAttach = false
            subscribeLoad()
        }
        listView?.onItemClickListener = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listView?.onItemClickListener = null
        EventBus.unregister(this)
        val subscription = loadSubscription
        // The reload flag is set only when the subscription was still active, so a finished load
        // is not repeated on the next attach.
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
            reloadOnAttach = true
        }
    }

    class OnQueryTextWatcher(private val mAdapter: SearchAdapter) : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submit handling to the SearchView.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            mAdapter.filter.filter(newText)
            mAdapter.notifyDataSetChanged()
            return true
        }
    }

    class SearchTextWatcher(private val mAdapter: SearchAdapter) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            mAdapter.filter.filter(s.toString())
            mAdapter.notifyDataSetChanged()
        }
    }

    class OnSearchClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val searchView = (view as? androidx.appcompat.widget.SearchView) ?: return
            if (searchView.isIconified) {
                searchView.isIconified = false
            }
        }
    }

    fun setListener(listener: SearchListListener<*>?) {
        mListener = listener
    }

    override fun onError(e: Throwable) {
        // Errors are forwarded only; the content and loading views are not switched.
        mListener?.onError(e)
    }

    override fun onNext(addressList: NameIdSearchAddresses<out NameIdSearchItem>?) {
        // A null result or a null address list becomes an empty list, which clears the adapter.
        val list = addressList?.addresses?.toList() ?: emptyList()
        searchAdapter?.setData(list)
    }

    override fun onCompleted() {
        onLoad()
    }

    open fun onLoad() {
        UiUtils.show(content)
        UiUtils.hide(loading)
    }

    override fun onItemClick(parent: AdapterView<*>?,
                             view: View?, position: Int, id: Long) {
        val listener = mListener ?: return
        // Positions whose item is not a NameIdSearchItem are ignored.
        val item = mAdapter?.getItem(position) as? NameIdSearchItem ?: return
        mSelectedItem?.isSelected = false
        mSelectedItem = item
        item.isSelected = true
        mAdapter?.notifyDataSetChanged()

        // The item is marked selected even when unavailable, but the listener hears only about
        // available items.
        if (item.isAvailable)
            (listener as SearchListListener<NameIdSearchItem>).onSelected(item)
    }

    fun onSearchDataChanged() {
        if (mAddNewItemListener == null || mAdapter == null)
            return
        val searchAdapter: SearchAdapter = this.searchAdapter ?: return
        // The empty-list layout is shown only when nothing matches and the filter text, after
        // StringUtils2.replace(filteredText, " ", ""), is non-empty. For example, a filter of "
        // " with zero matches takes the else branch.
        if (mAdapter!!.count <= 0 && StringUtils2.replace(searchAdapter.filteredText, " ", "").isNotEmpty()) {
            UiUtils.show(mEmptyListLayout)
        } else {
            UiUtils.hide(mEmptyListLayout)
            // In that else branch, a count of 0 means the filter is blank, so the search icon
            // switches to the add image.
            if (mSearchButton != null && mAdapter!!.count == 0) {
                mSearchButton?.setImageResource(R.drawable.ic_add_circle_black_18px)
            }
        }
    }

    open fun setEnteredFilter(text: String?) {}

    class SearchDataSetObserver(searchListView: SearchListView) : DataSetObserver() {
        /**
         * The weak reference keeps the adapter from holding the view alive.
         */
        private val mSearchListView: WeakReference<SearchListView> = WeakReference(searchListView)
        override fun onChanged() {
            mSearchListView.get()?.onSearchDataChanged()
        }
    }

    companion object {
        fun handleAddNewItemClick(
            searchListView: SearchListView,
            adapter: SearchAdapter,
            view: View
        ) {
            // The entered text is passed on only when showLatinError() returns false, which is
            // always the case in this base class.
            if (!searchListView.showLatinError()) {
                searchListView.mAddNewItemListener?.onNewItemEntered(adapter.filteredText)
            }
        }
    }
}
