/*
 * A header view for the product filter panel with three parts: removable chips for the selected
 * filters, toggle filters and three sort buttons. bind() must run after inflation, because it
 * reads the binding that onFinishInflate creates. bind() stores the controller, wires chip removal
 * to controller calls, rebuilds one toggle view per toggle filter and marks the current sort
 * order. The click handlers are stateless companion functions that forward the chosen order to the
 * controller. Every later change flows back through the controller, not through this view.
 */
package ua.telviro.ui.products.filter.updated

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.databinding.UpdatedProductFiltersViewHeaderBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.updated.interfaces.IRemoveFilterListener
import ua.telviro.ui.products.filter.updated.toogle.ToogleFilterItemUpdated

class FilterHeaderItem : LinearLayout {
    lateinit var binding: UpdatedProductFiltersViewHeaderBinding
    lateinit var mFilterController: FilterController

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = UpdatedProductFiltersViewHeaderBinding.bind(this)
        // The scope may be null, and then no injection happens.
        val scope: AppModule.Builder? = ViewScope.viewScope(context)
        scope?.inject(this)
    }

    /**
     * Each removed chip is routed to a different controller call depending on its widget and
     * value.
     */
    private fun initAllSelectedFilters() {
        binding.allSelected.allSelectedContainer.addRemoveFilterListener(object: IRemoveFilterListener {
            override fun removeFilter(filterValue: FilterValue?) {
                // A chip without a widget or a value is ignored before any event is posted.
                val widget = filterValue?.widget ?: return
                val value = filterValue.value ?: return
                // The event is posted before the controller changes.
                EventBus.postToUi(ProductFiltersViewUpdated.RemoveFilterType(mFilterController))
                // The comparison string is "menu", and that widget is cleared as a whole instead
                // of by value.
                if (widget == "MENU".lowercase()) {
                    mFilterController.clearFilterExclusive(widget, true)
                } else when(value) {
                    "price-min", "price-max" -> mFilterController.removeFilter(widget, value)
                    else -> mFilterController.toggleValueFilter(widget, value)
                }
            }
            override fun clearFilters() {}
        })
    }

    fun bind(filterController: FilterController) {
        mFilterController = filterController

        initAllSelectedFilters()

        with(binding) {
            // Clearing first means a repeated bind replaces the toggle views instead of adding
            // duplicates.
            toogleFlexboxLayout.removeAllViews()
            mFilterController.toogleFilters.forEach { widget ->
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.filter_toogle_item_updated, toogleFlexboxLayout, false)
                        .also { (it as ToogleFilterItemUpdated).onBind(widget, mFilterController) }
                        .apply {
                            toogleFlexboxLayout.addView(this)
                        }
            }
            // With no toggle filters, the empty container takes no space.
            if(mFilterController.toogleFilters.isEmpty()) {
                toogleFlexboxLayout.visibility = View.GONE
            } else {
                toogleFlexboxLayout.visibility = View.VISIBLE
            }
            allSelected.allSelectedContainer.setFilter(mFilterController)
            // All three buttons are reset first, so exactly one ends up activated for the current
            // order.
            filtersSortPopularity.isActivated = false
            filtersSortPriceAsc.isActivated = false
            filtersSortPriceDesc.isActivated = false
            when(mFilterController.getOrder()) {
                FilterController.Order.POPULARITY -> filtersSortPopularity.isActivated = true
                FilterController.Order.ASC -> filtersSortPriceAsc.isActivated = true
                FilterController.Order.DESC -> filtersSortPriceDesc.isActivated = true
            }
            // Each sort button only tells the controller the new order. The button states refresh
            // on the next bind.
            filtersSortPopularity.setOnClickListener { view: View -> onPopularityClick(this@FilterHeaderItem, view) }
            filtersSortPriceAsc.setOnClickListener { view: View -> onPriceAscClick(this@FilterHeaderItem, view) }
            filtersSortPriceDesc.setOnClickListener { view: View -> onPriceDescClick(this@FilterHeaderItem, view) }
        }
    }

    companion object {
        private fun onPopularityClick(item: FilterHeaderItem, view: View) {
            // The false flag is passed the same way for all three orders.
            item.mFilterController.setOrder(FilterController.Order.POPULARITY, false)
        }
        private fun onPriceAscClick(item: FilterHeaderItem, view: View) {
            item.mFilterController.setOrder(FilterController.Order.ASC, false)
        }
        private fun onPriceDescClick(item: FilterHeaderItem, view: View) {
            item.mFilterController.setOrder(FilterController.Order.DESC, false)
        }
    }
}
