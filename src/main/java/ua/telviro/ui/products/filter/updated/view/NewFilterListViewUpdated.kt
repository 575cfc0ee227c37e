/*
 * A filter list view that shows FilterValue rows with selection icons, toggles them on tap and
 * keeps a header of selected filters in step. A tap reaches the view's onItemClick, which shifts
 * the list position past header rows and hands it to NewFilterAdapter; the adapter changes
 * selection through updateFilterData and redraws, and the select listener is then told. setWidget
 * adds the header once and wires a remove listener whose actions go back through the adapter and
 * updateFilters. filterController should be set before setWidget, because the header copies it
 * only at that moment.
 */
package ua.telviro.ui.products.filter.updated.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bank.CollectionUtils2
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.interfaces.IRemoveFilterListener
import ua.telviro.ui.products.filter.updated.view.header.SelectedFiltersHeaderView
import ua.telviro.ui.products.filter.view.dialog.FilterAdapter
import ua.telviro.ui.products.filter.view.dialog.FilterListView
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.MarginUtils

open class NewFilterListViewUpdated : FilterListView, AdapterView.OnItemClickListener {

    /**
     * Kept so that setWidget can pass it on to the header when the header is created.
     */
    var filterController: FilterController? = null
    var selectedFiltersHeaderView: SelectedFiltersHeaderView? = null

    class NewViewHolder : FilterAdapter.ViewHolder() {
        @JvmField
        var icon: View? = null
    }

    open class NewFilterAdapter : FilterAdapter<NewViewHolder> {

        constructor() : super(R.layout.item_new_filter_list_updated)

        constructor(layoutRes: Int) : super(layoutRes)

        /**
         * Assigning a cursor is ignored here; reads still return whatever the superclass holds.
         */
        override var cursor: String?
            get() = super.cursor
            set(cursor) {

            }

        /**
         * The position indexes filteredData, the rows currently shown, and a position with no row
         * there leaves everything unchanged.
         */
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val filter = CollectionUtils2.getOrNull(position, filteredData)
            if (filter == null) {
                return
            }

            updateFilterData(filter)
            notifyDataSetChanged()
        }

        fun isFilterInData(filterItem: FilterValue): Boolean {
            // Matches by value rather than by instance, so a separate FilterValue carrying the
            // same value counts as present.
            return filteredData.any { it.value == filterItem.value }
        }

        /**
         * A title row toggles itself and all its sub-filters to the same new state, and does
         * nothing unless showAll is set; a regular row in exclusive mode first clears every
         * filtered row, so at most one stays selected, and tapping the selected one leaves none.
         */
        fun updateFilterData(item: FilterValue) {
            if (item.isTitle && !showAll) {
                return
            }
            if (item.isTitle) {
                val isSelect = !item.isSelected
                item.isSelected = isSelect

                getSubFilters(item).forEach {
                    it.isSelected = isSelect
                }
                return
            }

            // The new state is read before clearing, so clicking or removing the already selected
            // item in exclusive mode deselects it.
            val isSelect = !item.isSelected
            if (isExclusive) {
                filteredData.forEach {
                    it.isSelected = false
                }
            }

            item.isSelected = isSelect
        }

        override fun isEnabled(position: Int): Boolean {
            // Positions are those of the shown rows (filteredData); a position outside them counts
            // as enabled, and only items with a count of zero are disabled.
            val filter = CollectionUtils2.getOrNull(position, filteredData) ?: return true

            return filter.count != 0L
        }

        /**
         * The row type picks which views show. onBind runs after the row's activated state is set
         * but before the icon's selected state, so the icon always ends up matching isSelected
         * whatever the hook does to it.
         */
        override fun bind(holder: NewViewHolder?, filterValue: FilterValue) {
            holder ?: return

            if (filterValue.isTitle) {
                bindTitleItem(holder, filterValue)
            } else if (filterValue.isBig) {
                bindBigItem(holder, filterValue)
            } else {
                bindRegularItem(holder, filterValue)
            }
            holder.content?.isActivated = filterValue.isSelected
            onBind?.bind(holder, filterValue)
            holder.icon?.isSelected = filterValue.isSelected
        }

        /**
         * Big rows show only the large text, with no title or count, and an empty name leaves that
         * text blank.
         */
        private fun bindBigItem(holder: NewViewHolder, filterValue: FilterValue) {
            UiUtils.hide(holder.title)
            UiUtils.hide(holder.text)
            UiUtils.show(holder.bigText)
            UiUtils.show(holder.content)
            UiUtils.hide(holder.count)
            holder.bigText?.let {
                it.text =
                    when {
                        filterValue.name.isNullOrEmpty() -> null
                        else -> filterValue.name
                    }
            }
        }

        private fun bindRegularItem(holder: NewViewHolder, filterValue: FilterValue) {
            UiUtils.hide(holder.title)
            UiUtils.hide(holder.bigText)
            UiUtils.show(holder.text)
            UiUtils.show(holder.content)
            UiUtils.show(holder.count)
            holder.text?.text = filterValue.name
            holder.count?.text = filterValue.count.toString()
            // Only rows without a parent get their text margins zeroed; other rows keep whatever
            // margins the view already has.
            if (!filterValue.hasParent) {
                MarginUtils.setMargins(holder.text!!, 0, 0, 0, 0)
            }
            // A count of zero dims the text and icon to 0.4 and hides the count, which matches
            // isEnabled treating such rows as disabled.
            val alpha = if (filterValue.count == 0L) DISABLED_ALPHA else ENABLED_ALPHA
            holder.text?.alpha = alpha
            holder.icon?.alpha = alpha
            UiUtils.setVisible(filterValue.count != 0L, holder.count)
        }

        /**
         * A title row reuses the content line as an "all" entry for its group. The entry shows
         * only when showAll is set and the group has more than one sub-filter, so a group with one
         * sub-filter shows just its title.
         */
        private fun bindTitleItem(holder: NewViewHolder, filterValue: FilterValue) {
            holder.title?.text = filterValue.name
            UiUtils.setVisible(!TextUtils.isEmpty(filterValue.name), holder.title)
            UiUtils.setVisible(
                showAll && getSubFilters(filterValue).size > 1,
                holder.content
            )
            holder.text?.text = holder.text?.context?.getString(R.string.filter_all)
            if (!filterValue.hasParent) {
                MarginUtils.setMargins(holder.text!!, 0, 0, 0, 0)
            }
            UiUtils.hide(holder.count)
            invalidateTitle(filterValue)
        }

        override fun createViewHolder(convertView: View, position: Int): NewViewHolder {
            val holder = NewViewHolder()
            // The icon drawable is chosen from isExclusive when the holder is created, so a
            // recycled holder keeps the drawable it was given then.
            holder.icon = convertView.findViewById(R.id.checkbox)
            setupIcon(holder, convertView)
            holder.bigText = convertView.findViewById(R.id.bigTextItem)
            holder.count = convertView.findViewById(R.id.count)
            holder.text = convertView.findViewById(R.id.textItem)
            holder.title = convertView.findViewById(R.id.title)
            holder.content = convertView.findViewById(R.id.item)
            // An empty listener makes the title consume its own clicks
            holder.title?.setOnClickListener { }
            return holder
        }

        private fun setupIcon(holder: NewViewHolder, view: View) {
            (holder.icon as? ImageView)?.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    if (isExclusive) {
                        R.drawable.ic_filter_single_selector
                    } else {
                        R.drawable.ic_filter_selector
                    }
                )
            )
        }
    }

    override fun createAdapter(): FilterAdapter<*> {
        // searchAdapter casts mAdapter back to NewFilterAdapter, so a subclass that returns
        // another adapter type here leaves searchAdapter null and the header and remove actions do
        // nothing.
        return NewFilterAdapter()
    }

    fun initFilterController(filterController: FilterController) {
        this.filterController = filterController
    }

    override val onItemClickListener: AdapterView.OnItemClickListener
        get() = this

    override fun init() {
        super.init()
        // The flag is set after super.init has run, so the value the superclass sets during init
        // is replaced.
        mUpdateOnSelectItem = true
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // List positions count header rows, so they are shifted before use. With one header, a tap
        // at list position 3 becomes filteredData index 2, and a tap on the header itself gives a
        // negative index.
        val listView = listView ?: return
        mAdapter?.onItemClick(
            parent,
            view,
            position - listView.headerViewsCount,
            id
        )
        // The listener is told after every tap that reaches the adapter, even when the tapped
        // row's selection did not change.
        mOnSelectFilterItemListener?.onSelectedFilterItem()
    }

    fun createHeader(): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.filter_selected_header, listView, false)
    }

    open fun setWidget(widget: ProductFilterWidget.FilterWidgetType) {
        val listView = listView ?: return
        // The header is added only when the list has no header yet and the widget is not MENU, so
        // repeated calls never stack headers.
        if (listView.headerViewsCount == 0 && widget != ProductFilterWidget.FilterWidgetType.MENU) {
            listView.addHeaderView(createHeader())
            // The header container is looked up through the list view, where the inflated header
            // has just been attached.
            selectedFiltersHeaderView =
                listView.findViewById<View>(R.id.selected_header_container) as? SelectedFiltersHeaderView
            selectedFiltersHeaderView?.apply {
                // The controller is copied only if one is already set; setting one later does not
                // reach the header.
                filterController?.let { mFilterController = it }
                initHeader(widget)
                addRemoveFilterListener(createIRemoveFilterListener())
            }
        }
    }

    override fun setData(data: List<FilterValue>?, isShowAll: Boolean, exclusive: Boolean) {
        super.setData(data, isShowAll, exclusive)
        // The header is filled from the adapter's full data rather than only the rows shown, so
        // selected items hidden by the current search still appear in it.
        searchAdapter?.data
            ?.let {
                selectedFiltersHeaderView?.setFilter(it)
            }
    }

    /**
     * Redraws the rows and rebuilds the header from the same data, so they stay in step after
     * selection changes made outside a tap.
     */
    fun updateFilters() {
        searchAdapter?.apply {
            notifyDataSetChanged()
            selectedFiltersHeaderView?.setFilter(data)
        }
    }

    open fun createIRemoveFilterListener(): IRemoveFilterListener {
        return object : IRemoveFilterListener {
            override fun clearFilters() {
                // Every item is deselected, title rows included, without going through
                // updateFilterData's exclusive or title rules.
                searchAdapter?.data?.forEach { it.isSelected = false }
                updateFilters()
                mOnSelectFilterItemListener?.onSelectedFilterItem()
            }

            override fun removeFilter(filterValue: FilterValue?) {
                filterValue ?: return
                // Removing goes through updateFilterData, so in exclusive mode it clears the
                // others and toggles the given item off.
                searchAdapter?.updateFilterData(filterValue)
                updateFilters()
                mOnSelectFilterItemListener?.onSelectedFilterItem()
            }
        }
    }

    /**
     * Rebuilds only the header, leaving the list rows as they are.
     */
    fun updateSelectedFiltersHeader() {
        searchAdapter?.data
            ?.let {
                selectedFiltersHeaderView?.setFilter(it)
            }
    }

    override val searchAdapter: NewFilterAdapter?
        get() = mAdapter as? NewFilterAdapter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    companion object {
        // Alpha applied to the text and icon of regular rows: full for items with a non-zero
        // count, dimmed for a count of zero.
        private const val ENABLED_ALPHA = 1.0f
        private const val DISABLED_ALPHA = 0.4f
    }
}
