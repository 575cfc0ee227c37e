/*
 * Shows filter values as an indented list of categories. The list view supplies its own adapter
 * through createAdapter, and that adapter binds each FilterValue's name, count and selection into
 * the shared row layout. The widget type is accepted but not used.
 */
package ua.telviro.ui.products.filter.updated.view.category

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView

import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.updated.view.NewFilterListViewUpdated
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.MarginUtils

class NewFilterCategoryListViewUpdated : NewFilterListViewUpdated, AdapterView.OnItemClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // The category list ignores the widget type.
    override fun setWidget(widget: ProductFilterWidget.FilterWidgetType) {
    }

    /**
     * Supplies the category adapter in place of the parent's; each call returns a new instance.
     */
    override fun createAdapter() = NewFilterCategoryAdapter()


    class NewFilterCategoryAdapter : NewFilterListViewUpdated.NewFilterAdapter(R.layout.item_new_filter_list_updated) {

        override fun bind(holder: NewFilterListViewUpdated.NewViewHolder?, filterValue: FilterValue) {
            // A null holder binds nothing, so onBind is not called for it either.
            if (holder == null) return

            // Category rows use only text, content and count. Title and bigText are hidden on
            // every bind, even if a recycled row showed them before.
            UiUtils.hide(holder.title)
            UiUtils.hide(holder.bigText)
            UiUtils.show(holder.text)
            UiUtils.show(holder.content)
            UiUtils.show(holder.count)

            holder.text?.text = filterValue.name
            holder.count?.text = filterValue.count.toString()

            // Indent nested categories by their level.
            MarginUtils.setMargins(holder.text!!, filterValue.level * 50, 0, 0, 0)

            holder.content?.isActivated = filterValue.isSelected

            // onBind runs after the row's own values are set, so it can change them, but the
            // icon's selected state is set afterwards and cannot be changed there.
            onBind?.bind(holder, filterValue)

            holder.icon?.isSelected = filterValue.isSelected

        }
    }
}
