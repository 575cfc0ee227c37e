/*
 * Runs a selectable list of filter values for a dialog. It keeps the full list in data and the
 * rows on screen in filteredData, and it builds and binds those rows and toggles selection when a
 * row is clicked. setData, addData and setShowShortList copy data into filteredData through
 * updateFilteredData, which may trim it to visible values. ItemFilter instead replaces
 * filteredData with the values whose names match. Every display and click method reads
 * filteredData, and a title row groups the rows after it up to the next title.
 */
package ua.telviro.ui.products.filter.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import java.util.Locale

import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.tools.UiUtils

/**
 * T is the row holder type. The base createViewHolder builds a plain ViewHolder and casts it to T,
 * so a subclass that uses a wider holder type must override that method.
 */
open class FilterAdapter<T : FilterAdapter.ViewHolder>(var mLayoutId: Int) : BaseAdapter(), Filterable, AdapterView.OnItemClickListener {
    open var cursor: String? = null
    var data: MutableList<FilterValue> = mutableListOf()
    /**
     * Rows actually displayed. getCount, getItem, getView, getSubFilters and onItemClick all index
     * into this list, not into data.
     */
    @JvmField
    protected var filteredData: MutableList<FilterValue> = mutableListOf()
    var mFilter: Filter = ItemFilter()
    var filteredText: String? = ""
    /**
     * View ids that createViewHolder looks up in each inflated row. They stay zero unless the
     * five-argument constructor or a caller sets them.
     */
    var textViewId = 0
    var bigTextViewId = 0
    var titleId = 0
    var itemId = 0
    @JvmField
    protected var isExclusive = false
    @JvmField
    protected var showAll = false
    /**
     * Set as a request by setShowShortList, then rewritten by updateFilteredData, so afterwards it
     * tells whether trimming really took effect.
     */
    @JvmField
    protected var showShortList = false
    @JvmField
    protected var onBind: OnBind? = null

    constructor(layoutId: Int, textViewId: Int, titleId: Int, bigTextViewId: Int, itemId: Int) : this(layoutId) {
        this.textViewId = textViewId
        this.bigTextViewId = bigTextViewId
        this.titleId = titleId
        this.itemId = itemId
    }

    /**
     * Rebuilds filteredData from data and leaves it untouched when data is empty.
     */
    private fun updateFilteredData() {
        if (data.isEmpty()) return

        filteredData = data.toMutableList()

        if (showShortList) {
            showShortList = false
            // Tracks the highest count among the removed values. It decides whether hiding them is
            // worth a short list.
            var maxCount = 0L
            val iter = filteredData.iterator()
            while (iter.hasNext()) {
                val value = iter.next()
                if (value.isVisible) {
                    showShortList = true
                } else {
                    if (maxCount < value.count) maxCount = value.count
                    iter.remove()
                }
            }

            // Example: A is visible, B is hidden with count 25 and C is hidden with count 3. Then
            // filteredData is [A], maxCount is 25, which is above 10, and the flag stays true. If
            // nothing is visible, every row was removed and the full list is restored.
            if (!showShortList) {
                filteredData.addAll(data)
            } else if (filteredData.size == data.size) {
                showShortList = false
            } else if (maxCount <= SHOW_NON_SHORT_LIST_MIN_ITEM_PRODUCTS_COUNT) {
                showShortList = false
            }
        }
    }

    fun addData(data: List<FilterValue>, clear: Boolean) {
        // Locks on the adapter, the same monitor ItemFilter holds while it reads data on the
        // filtering worker thread.
        synchronized(this) {
            if (clear) this.data.clear()
            this.data.addAll(data)
        }
        // updateFilteredData returns early on empty data, so the rows are cleared here to keep old
        // ones from staying on screen.
        if (this.data.isEmpty()) filteredData.clear()
        updateFilteredData()
        this.notifyDataSetChanged()
    }

    /**
     * A row is drawn in one of three styles: a title, a big uppercase label, or a plain value with
     * its count. Selection is shown through the activated state of the content view, and the
     * onBind hook runs last so it can adjust any of this.
     */
    open fun bind(holder: T?, filterValue: FilterValue) {
        if (holder == null) return

        if (filterValue.isTitle) {
            UiUtils.hide(holder.bigText)
            UiUtils.show(holder.text)
            holder.title?.setText(filterValue.name)
            UiUtils.setVisible(!filterValue.name.isNullOrEmpty(), holder.title)
            // A title's "all" toggle appears only when showAll is set and the title has at least
            // two sub filters.
            UiUtils.setVisible(showAll && getSubFilters(filterValue).size > 1, holder.content)
            holder.text?.setText(holder.text?.context?.getString(R.string.filter_all))
            // Recomputes the title's selection from its children each time it is bound.
            invalidateTitle(filterValue)
            UiUtils.hide(holder.count)
        } else if (filterValue.isBig) {
            UiUtils.hide(holder.title)
            UiUtils.hide(holder.text)
            UiUtils.show(holder.bigText)
            UiUtils.show(holder.content)
            holder.bigText?.setText(filterValue.name?.uppercase(Locale.getDefault()))
            UiUtils.hide(holder.count)
        } else {
            UiUtils.hide(holder.title)
            UiUtils.hide(holder.bigText)
            UiUtils.show(holder.text)
            UiUtils.show(holder.content)
            holder.text?.setText(filterValue.name)
            UiUtils.show(holder.count)
            holder.count?.setText(filterValue.count.toString())
        }
        holder.content?.isActivated = filterValue.isSelected
        onBind?.bind(holder, filterValue)
    }

    open fun createViewHolder(convertView: View, position: Int): T {
        val holder = ViewHolder()
        holder.text = convertView.findViewById<View>(textViewId) as TextView?
        holder.bigText = convertView.findViewById<View>(bigTextViewId) as TextView?
        holder.title = convertView.findViewById<View>(titleId) as TextView?
        holder.content = convertView.findViewById(itemId)
        // Setting a listener makes the title clickable, so taps on it are used up there and never
        // reach onItemClick.
        holder.title?.setOnClickListener {
            // ignore click, do it same as simple container
        }

        return holder as T
    }

    override fun getCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    override fun getItem(position: Int): FilterValue {
        return filteredData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Collects the rows after filterValue up to the next title. Example: for T1 in [T1, a, b, T2,
     * c] it returns [a, b]. A value not found gives index -1, so the scan starts at row 0.
     */
    fun getSubFilters(filterValue: FilterValue?): List<FilterValue> {
        val index = filteredData.indexOf(filterValue)
        val subData: Iterable<FilterValue> = filteredData.drop(index + 1)
        val possibleItems: MutableList<FilterValue> = mutableListOf()
        for (v in subData) {
            if (v.isTitle) break
            possibleItems.add(v)
        }
        return possibleItems.toMutableList()
    }

    /**
     * Reuses recycled rows through the holder stored in the view tag and inflates only when none
     * is given.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: T
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
            holder = createViewHolder(convertView, position)
            convertView.tag = holder
        } else {
            holder = convertView.tag as T
        }
        bind(holder, filteredData[position])
        return convertView
    }

    fun hasAvailableShowShortList(): Boolean {
        return showShortList
    }

    /**
     * A title counts as selected only when every sub filter is selected. A title with no sub
     * filters becomes selected.
     */
    fun invalidateTitle(filterValue: FilterValue) {
        val filters = getSubFilters(filterValue)
        filterValue.isSelected = !filters.any {
            !it.isSelected
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val fdItem = filteredData.getOrNull(position) ?: return

        // Title clicks are ignored unless showAll is set.
        if (!fdItem.isTitle || showAll) {
            if (fdItem.isTitle) {
                // select or unselect all subfilters of this header
                val checkTo = !fdItem.isSelected
                fdItem.isSelected = checkTo
                val subFilters = getSubFilters(fdItem)
                for (subFilter in subFilters) {
                    subFilter.isSelected = checkTo
                }
            } else {
                // The new state is read before the exclusive clear, so clicking a selected value
                // in exclusive mode leaves nothing selected. The clear covers only filteredData,
                // so rows hidden by filtering keep their state.
                val checkTo = !fdItem.isSelected
                if (isExclusive) {
                    // uncheck all filters if filter is exclusive
                    for (item in filteredData) {
                        item.isSelected = false
                    }
                }
                fdItem.isSelected = checkTo
            }
            notifyDataSetChanged()
        }
    }

    fun setData(data: List<FilterValue>?, isShowAll: Boolean, exclusive: Boolean) {
        showAll = isShowAll
        isExclusive = exclusive
        // A null list empties both lists.
        if (data == null) {
            filteredData = mutableListOf()
            this.data = mutableListOf()
            notifyDataSetChanged()
            return
        }
        this.data = data.toMutableList()
        updateFilteredData()
        notifyDataSetChanged()
    }

    fun setOnBind(onBind: OnBind?) {
        this.onBind = onBind
    }

    /**
     * The flag may be reset by updateFilteredData. hasAvailableShowShortList reports the outcome.
     */
    fun setShowShortList(showShortList: Boolean) {
        this.showShortList = showShortList
        updateFilteredData()
        notifyDataSetChanged()
    }

    open class ViewHolder {
        @JvmField
        var title: TextView? = null
        @JvmField
        var text: TextView? = null
        @JvmField
        var bigText: TextView? = null
        @JvmField
        var count: TextView? = null
        @JvmField
        var content: View? = null // item container view
    }

    interface OnBind {
        fun bind(holder: ViewHolder, filterValue: FilterValue)
    }

    inner class ItemFilter : Filter() {
        /**
         * Runs on the Filter worker thread. A null constraint yields no rows, and an empty one
         * matches every value with a non-empty name. Both sides are lowercased, so the match
         * ignores case.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            filteredText = constraint?.toString()
            val text = filteredText?.lowercase(Locale.getDefault())
            val filteredData: List<FilterValue> = if (text != null) synchronized(this@FilterAdapter) {
                data.filter {
                    !it.name.isNullOrEmpty() && it.name?.lowercase(Locale.getDefault())
                            ?.contains(text, false) ?: true
                }
            } else {
                listOf()
            }
            return FilterResults().apply {
                values = filteredData
                count = filteredData.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Runs on the UI thread. It swaps in the matches without the short-list trimming.
            filteredData = (results.values as? List<FilterValue>)?.toMutableList() ?: mutableListOf()
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Hidden values are kept in the short list only if one of them has a count above this.
         */
        private const val SHOW_NON_SHORT_LIST_MIN_ITEM_PRODUCTS_COUNT = 10L
    }
}
