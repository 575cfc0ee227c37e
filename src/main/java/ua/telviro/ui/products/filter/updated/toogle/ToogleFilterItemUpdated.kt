/*
 * Renders one toggle-style filter widget as a label, an optional remote icon and a card that is
 * activated when the filter controller holds any selected values under the widget's name. Binding
 * needs a FilterController: the two-argument onBind stores one first, while the adapter-style
 * onBind relies on one set earlier and does nothing without it. Child views are looked up in
 * onFinishInflate, so binding must come after inflation. A click on the card posts a
 * RemoveFilterType event to the UI bus, then toggles the widget's first value in the controller.
 */
package ua.telviro.ui.products.filter.updated.toogle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.NewProductFilters
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.ProductFiltersViewUpdated
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.view.MKImageView

class ToogleFilterItemUpdated : LinearLayout, BindableRecyclerAdapter.BindableAdapterItem<ProductFilterWidget> {
    private lateinit var toggleLabel: TextView
    private lateinit var toggleFilterPlaceholder: CardView
    private lateinit var filterIcon: MKImageView

    /**
     * Last widget whose bind passed both early returns; the click handler reads it, so it stays
     * null until such a bind.
     */
    var item: ProductFilterWidget? = null
        private set

    var filterController: FilterController? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun initViews() {
        toggleLabel = findViewById(R.id.toogle_lable)
        toggleFilterPlaceholder = findViewById(R.id.toogle_filter_placeholder)
        filterIcon = findViewById(R.id.filter_icon)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onBind(item: ProductFilterWidget, position: Int) {
        bindView(item)
    }

    fun onBind(item: ProductFilterWidget, filterController: FilterController?) {
        this.filterController = filterController
        bindView(item)
    }

    private fun bindView(item: ProductFilterWidget) {
        // Both checks return before any view or item change, so a missing controller or name
        // leaves the previous binding in place.
        val fc = filterController ?: return
        val name = item.name ?: return
        this.item = item
        toggleLabel.setText(item.label)
        val values: Collection<*> = fc.getSelectedFilterValues(name)
        // For example, an empty selection for this name gives false and one or more selected
        // values give true.
        toggleFilterPlaceholder.setActivated(!values.isEmpty())
        val icon: NewProductFilters.Icon? = item.icon
        val png: String? = if (icon != null) icon.png else null
        // The icon is hidden on null or empty png and shown otherwise.
        if (png == null || png.length == 0) {
            filterIcon.setVisibility(View.GONE)
        } else {
            filterIcon.setVisibility(View.VISIBLE)
            filterIcon.isSaveInMemoryCash = true
            filterIcon.setImageUrl(icon?.png)
        }
        // A new listener is set on every bind, capturing the current controller and this view; the
        // item itself is read at click time, not bind time.
        toggleFilterPlaceholder.setOnClickListener(
            SectionClickListener(
                fc,
                this
            )
        )
    }

    private class SectionClickListener(
        private val filterController: FilterController,
        private val updated: ToogleFilterItemUpdated
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            onToggleClicked(filterController, updated, v)
        }

        companion object {
            // Resets the filter type, then toggles the widget's first value.
            private fun onToggleClicked(
                filterController: FilterController,
                updated: ToogleFilterItemUpdated,
                view: View?
            ) {
                // Posted before the null checks below, so the event goes out even when nothing is
                // toggled.
                EventBus.postToUi(ProductFiltersViewUpdated.RemoveFilterType(filterController))
                val item: ProductFilterWidget = updated.item ?: return
                val name: String = item.name ?: return
                val values: ProductFilterWidget.FilterValues = item.values ?: return
                // Only the first entry is used; an empty list or a null value skips the toggle.
                val filterItem: ProductFilterWidget.FilterItem? = values.getOrNull(0)
                if (filterItem != null) {
                    val value: String? = filterItem.value
                    if (value != null) {
                        filterController.toggleValueFilter(name, value)
                    }
                }
            }
        }
    }
}
