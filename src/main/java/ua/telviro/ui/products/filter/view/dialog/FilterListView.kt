/*
 * Shows a list of FilterValue items with an optional search field, an empty-state layout and a
 * footer that switches between a short and a full list. init runs from both onFinishInflate and
 * onAttachedToWindow. It creates the adapter once and attaches it to the ListView along with a
 * SearchDataSetObserver, which calls onSearchDataChanged after each data change. Typing in the
 * search field filters the adapter through SearchTextWatcher or OnQueryTextWatcher. On detach the
 * footer is removed and its state is saved; on attach a new footer is inflated and re-added in
 * that state. Subclasses can replace the adapter, the click handler and the watchers through the
 * open members.
 */
package ua.telviro.ui.products.filter.view.dialog

import android.content.Context
import android.database.DataSetObserver
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import java.lang.ref.WeakReference
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.tools.BoundedLinearLayout
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MaxHeightFrameLayout
import ua.telviro.ui.view.adapters.LoadingHolderView

open class FilterListView : BoundedLinearLayout, View.OnClickListener {
    @JvmField
    protected var mAdapter: FilterAdapter<*>? = null
    /**
     * Set through setOnSelectFilterItemListener. FilterDialogView registers itself here to learn
     * of selection changes.
     */
    @JvmField
    protected var mOnSelectFilterItemListener: OnSelectFilterItemListener? = null
    @JvmField
    protected var mUpdateOnSelectItem = false
    /**
     * True only while the adapter reports that a short list is available. onClick then overwrites
     * it from the footer's activated state.
     */
    var isShowShortList = false

    var emptyListLayout: View? = null
    var filterEdit: View? = null
    var searchButton: ImageView? = null
    var content: View? = null
    var maxHeightLayout: MaxHeightFrameLayout? = null

    var loadingHolderView: LoadingHolderView? = null

    var showShortListView: TextView? = null

    /**
     * Stores the footer's activated state when onDetachedFromWindow removed the footer. Null means
     * there is nothing to re-add on the next attach.
     */
    private var detachedFooterActivated: Boolean? = null

    @JvmField
    protected var listView: ListView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    open fun createAdapter(): FilterAdapter<*>? {
        return FilterAdapter<FilterAdapter.ViewHolder>(
            R.layout.item_filter_list,
            R.id.textItem,
            R.id.bigTextItem,
            R.id.title,
            R.id.item
        )
    }

    /**
     * The adapter itself handles row clicks unless a subclass overrides this.
     */
    open val onItemClickListener: AdapterView.OnItemClickListener?
        get() = mAdapter

    open val searchAdapter: FilterAdapter<*>?
        get() = mAdapter

    open fun createSearchTextWatcher(): TextWatcher {
        // Requires searchAdapter to be non-null. init calls this only after checking it.
        return SearchTextWatcher(searchAdapter!!)
    }

    open fun createOnQueryTextWatcher(): SearchView.OnQueryTextListener {
        return OnQueryTextWatcher(searchAdapter!!)
    }

    fun createDataSetObserver(): DataSetObserver {
        return SearchDataSetObserver(this)
    }

    private fun initViews() {
        emptyListLayout = findViewById(R.id.empty_list_layout)
        searchButton = findViewById(R.id.search_button)
        listView = findViewById(R.id.list)
        maxHeightLayout = findViewById(R.id.filter_size_dialog_scroll_view_layout)
        content = findViewById(R.id.content)
    }

    /**
     * Inflates the show-short-list footer and the loading holder, then sets up the adapter and the search field once
     */
    open fun init() {
        // After onDetachedFromWindow nulls the footer, this branch inflates a new one. It is
        // inflated against listView only for its layout params and is not attached;
        // onAttachedToWindow or setData adds it.
        if (showShortListView == null) {
            val inflater = LayoutInflater.from(context)
            showShortListView = inflater.inflate(
                R.layout.dialog_new_filter_show_short_list_layout,
                listView,
                false
            ) as? TextView
            showShortListView?.setOnClickListener(this)
        }

        if (loadingHolderView == null) {
            val inflater = LayoutInflater.from(context)
            loadingHolderView = inflater.inflate(
                R.layout.loading_holder,
                listView,
                false
            ) as? LoadingHolderView
        }

        // Second and later calls, such as the attach that follows inflation, stop here, so the
        // views are looked up and the listeners added only once.
        if (mAdapter != null) {
            return
        }

        initViews()

        mAdapter = createAdapter()
        // The observer holds this view through a WeakReference, so the adapter's registration does
        // not keep a detached view alive.
        mAdapter?.registerDataSetObserver(createDataSetObserver())

        listView?.let {
            it.adapter = mAdapter
            // The ListView keeps no checked state of its own, and row clicks go to
            // onItemClickListener.
            it.choiceMode = ListView.CHOICE_MODE_NONE
            it.onItemClickListener = onItemClickListener
        }

        if (searchAdapter != null) {
            val searchView = findViewById<View>(R.id.filter)
            filterEdit = searchView

            if (filterEdit != null) {
                // A plain EditText filters on every edit. A SearchView is expanded, emptied and
                // unfocused, then filters through its query listener.
                if (filterEdit is EditText) {
                    (filterEdit as EditText?)!!.addTextChangedListener(createSearchTextWatcher())
                } else if (filterEdit is SearchView) {
                    filterEdit!!.setOnClickListener(OnSearchClickListener())
                    val searchView = filterEdit as SearchView
                    searchView.onActionViewExpanded()
                    searchView.setQuery("", false)
                    searchView.clearFocus()
                    searchView.setOnQueryTextListener(createOnQueryTextWatcher())
                    // From here on, searchButton points at the SearchView's own magnifier icon
                    // instead of R.id.search_button.
                    searchButton = filterEdit!!.findViewById(R.id.search_mag_icon)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister in onDetachedFromWindow, so it follows the
        // window lifetime.
        EventBus.register(this)
        init()
        // init has just inflated a new footer. It receives the saved activated state with the
        // matching label and is added back as a footer that cannot be selected.
        detachedFooterActivated?.let { activated ->
            showShortListView?.let { view ->
                view.isActivated = activated
                view.setText(if (activated) R.string.collapse_list_label else R.string.expand_list_label)
                listView?.addFooterView(view, null, false)
            }
            detachedFooterActivated = null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        showShortListView?.let { view ->
            view.setOnClickListener(null)
            // The state is saved only if the footer really was in the list, so a footer that
            // setData left out is not re-added on the next attach.
            if (listView?.removeFooterView(view) == true) {
                detachedFooterActivated = view.isActivated
            }
        }
        // Dropping the footer makes the next init inflate a new one with a new click listener.
        showShortListView = null
    }

    open fun setData(data: List<FilterValue>?, isShowAll: Boolean, exclusive: Boolean) {
        mAdapter?.setData(data, isShowAll, exclusive)
        // If the adapter reports a short list, the footer is shown, not activated and labelled
        // expand. Otherwise it is hidden and removed from the list.
        isShowShortList = mAdapter != null && mAdapter!!.hasAvailableShowShortList()

        showShortListView?.let { view ->
            UiUtils.setVisible(isShowShortList, view)
            view.isActivated = !isShowShortList
            view.setText(if (isShowShortList) R.string.expand_list_label else R.string.collapse_list_label)
            // Removing before adding keeps the ListView from holding the footer twice when setData
            // runs again.
            listView?.removeFooterView(view)
            if (isShowShortList) {
                listView?.addFooterView(view, null, false)
            }
        }
    }

    fun showShortList(show: Boolean) {
        searchAdapter?.setShowShortList(show)
        // isShowShortList follows availability, not the requested show value.
        isShowShortList = mAdapter != null && mAdapter!!.hasAvailableShowShortList()
    }

    open fun onSearchDataChanged() {
        // The empty layout appears only when the list is empty and the search text has something
        // other than spaces, for example "ab" with no match. An empty list with no query, or with
        // only spaces, keeps it hidden.
        if (mAdapter != null && mAdapter!!.count == 0) {
            val adapter = searchAdapter
            if (adapter != null && !adapter.filteredText?.replace(" ", "").isNullOrEmpty()) {
                UiUtils.show(emptyListLayout)
                return
            }
        }
        UiUtils.hide(emptyListLayout)
    }

    fun setMaxHeightContent(maxHeightContent: Int) {
        maxHeightLayout?.setMaxHeight(maxHeightContent)
    }

    open fun setOnSelectFilterItemListener(listener: OnSelectFilterItemListener?) {
        mOnSelectFilterItemListener = listener
    }

    /**
     * Trace: after setData the footer is not activated. A click sets isShowShortList to false,
     * activates the footer, labels it collapse and asks the adapter for the full list, and the
     * next click reverses all of this. So activated means the full list is shown.
     */
    override fun onClick(v: View?) {
        showShortListView?.let { view ->
            isShowShortList = view.isActivated
            view.isActivated = !isShowShortList
            view.setText(if (isShowShortList) R.string.expand_list_label else R.string.collapse_list_label)
            mAdapter?.setShowShortList(isShowShortList)
        }
    }

    interface OnSelectFilterItemListener {
        fun onSelectedFilterItem()
    }

    class SearchDataSetObserver(searchListView: FilterListView?) :
        DataSetObserver() {
        private val searchListViewRef: WeakReference<FilterListView> = WeakReference(searchListView)

        override fun onChanged() {
            val searchListView: FilterListView? = searchListViewRef.get()
            searchListView?.onSearchDataChanged()
        }
    }

    class OnQueryTextWatcher(private val adapter: FilterAdapter<*>) :
        SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning false leaves submit handling to SearchView, since filtering already
            // happens on each change.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            adapter.filter.filter(newText)
            adapter.notifyDataSetChanged()
            return true
        }
    }

    class OnSearchClickListener : OnClickListener {
        override fun onClick(v: View?) {
            val searchView = v as? SearchView
            searchView?.let {
                // Only an iconified SearchView is expanded. Otherwise the chain yields null and
                // nothing is called.
                if (it.isIconified) {
                    it
                } else {
                    null
                }
            }?.setIconified(false)

        }
    }

    class SearchTextWatcher(private val adapter: FilterAdapter<*>) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Applies the same filtering as OnQueryTextWatcher to the EditText's full text after
            // every edit.
            adapter.filter.filter(s.toString())
            adapter.notifyDataSetChanged()
        }
    }
}
