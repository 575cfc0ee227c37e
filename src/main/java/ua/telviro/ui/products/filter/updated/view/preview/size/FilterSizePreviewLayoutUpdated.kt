/*
 * Shows a size filter whose values arrive as one flat list, where each title entry starts a size
 * table, and lists only the values under one chosen title. setFilterWidget picks the table: the
 * last one clicked if some value still shares its additional, otherwise the first value. It then
 * fills the list through the base class and labels the header with that table's name. Tapping the
 * header opens SizeTypeDialogFragment, and the title picked there relabels the header, is handed
 * to the controller and rebuilds the list. onFinishInflate must run before setFilterWidget,
 * because tableTypeName is bound there.
 */
package ua.telviro.ui.products.filter.updated.view.preview.size

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import ua.telviro.R
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated

class FilterSizePreviewLayoutUpdated : FilterPreviewLayoutUpdated {
    private var tableTypeNameContainer: View? = null

    private var openAllTypeFilter: View? = null
    internal lateinit var tableTypeName: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * True if any value shares the target's additional, whether or not it is a title, so a saved
     * choice is kept only while some value still carries that additional.
     */
    private fun hasSizeType(filterValuesList: List<FilterValue>, target: FilterValue): Boolean {
        for (filterValue in filterValuesList) {
            if (filterValue.additional == target.additional) {
                return true
            }
        }
        return false
    }

    private fun initViews() {
        tableTypeName = findViewById(R.id.table_type_name)
        tableTypeNameContainer = findViewById(R.id.table_type_container)
        openAllTypeFilter = findViewById(R.id.open_all_type_filter)
    }

    // Values that follow the title matching sizeTypeValue, up to the next title
    internal fun selectGroup(
        filterValuesList: List<FilterValue>,
        sizeTypeValue: FilterValue
    ): ArrayList<FilterValue> {
        // Collects the first matching title and everything after it, then drops the title and
        // stops at the next title. Example: [T(a), x, y, T(b), z, T(c)] with target additional b
        // gives [T(b), z, T(c)], then [z, T(c)], then [z]. With no matching title the result is
        // empty.
        val group = ArrayList<FilterValue>()
        var switch = false
        for (filter in filterValuesList) {
            if (switch) {
                group.add(filter)
            } else {
                if (filter.isTitle && filter.additional == sizeTypeValue.additional) {
                    group.add(filter)
                    switch = true
                }
            }
        }
        val subList: List<FilterValue> = group.drop(1)

        val nextList = ArrayList<FilterValue>()
        for (filter in subList) {
            if (!filter.isTitle) {
                nextList.add(filter)
            } else {
                break
            }
        }

        val result = ArrayList<FilterValue>()
        nextList.toCollection(result)
        return result
    }

    private fun setupTableTypeClickListener(
        filterValuesList: List<FilterValue>,
        filterWidget: ProductFilterWidget?,
        type: String
    ) {
        // Each setFilterWidget call replaces this listener, so the dialog always works on the
        // latest list, widget and type; nothing opens while filterController is null.
        tableTypeNameContainer?.setOnClickListener {
            val filterController = filterController ?: return@setOnClickListener
            val sizeTypeDialogFragment = SizeTypeDialogFragment.newInstance()
            sizeTypeDialogFragment.addFilterController(filterController, type)
            sizeTypeDialogFragment.setSizeTableClick(object : SizeTypeDialogFragment.ISizeTableClick {
                override fun click(filterValue: FilterValue) {
                    tableTypeName.text = filterValue.name
                    filterController.selLastFilterCode(filterValue)
                    // Rebuilds from the full list kept by this listener, so any other table can be
                    // chosen later.
                    createBaseFiltersList(selectGroup(filterValuesList, filterValue), filterWidget, type)
                }
            })

            BaseActivity.get(context).supportFragmentManager.let {
                sizeTypeDialogFragment.show(it, SizeTypeDialogFragment.TAG)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection runs after the child views are bound. The open-all control only forwards to
        // this view's own click handling through performClick.
        ViewScope.viewScope(context)?.inject(this)

        openAllTypeFilter?.setOnClickListener { performClick() }
    }

    override fun setFilterWidget(filterWidget: ProductFilterWidget?, type: String) {
        filterType = type
        this.filterWidget = filterWidget
        updateFilterName()
        // Without a controller only the name is refreshed, and the list and header stay as they
        // were.
        val filterController = filterController ?: return
        filterController.getFilterValues(type)?.let {
            // Falls back to the first value both when no size was saved and when the saved one has
            // no match; an empty list stops at the null check below.
            val currentSizeGroup =
                filterController.getLastSizeFilterTypeClicked()?.let { savedSize ->
                    if (hasSizeType(it, savedSize)) savedSize else it.firstOrNull()
                } ?: it.firstOrNull()

            if (currentSizeGroup == null) {
                return
            }

            // If the chosen value is not a title with a matching additional, selectGroup returns
            // an empty list and the preview is built from nothing.
            createBaseFiltersList(selectGroup(it, currentSizeGroup), filterWidget, type)

            tableTypeName.text = currentSizeGroup.name

            setupTableTypeClickListener(it, filterWidget, type)

            initFilterController(filterController)
            setSelectedCount(
                filterController.getFilterSelectedCountUpdated(type)
            )
        }
    }
}
