/*
 * Supplies a RecyclerView with exactly one footer row. The footer layout is inflated, its root is
 * cast to FiltersFooterItem, and each bind passes that view the current, possibly null, filter
 * controller plus the clear-filter callback. Both are var properties, so reassigning them reaches
 * the view only at its next bind.
 */
package ua.telviro.ui.products.filter.updated

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterController

class ProductFiltersFooterAdapter(
    var filterController: FilterController?,
    var clearFilterCallback: ClearFilterCallback
) : RecyclerView.Adapter<ProductFiltersFooterAdapter.ProductFiltersFooterHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductFiltersFooterHolder {
        // The as cast throws ClassCastException if the layout root is any other view type.
        val filtersFooterItem = ViewInflater.inflate(
            parent,
            "parent",
            R.layout.updated_product_filters_view_footer,
            parent,
            false
        ) as FiltersFooterItem
        return ProductFiltersFooterHolder(filtersFooterItem)
    }

    override fun onBindViewHolder(holder: ProductFiltersFooterHolder, position: Int) {
        holder.filtersFooterItem.bind(filterController, clearFilterCallback)
    }

    override fun getItemCount(): Int {
        return 1
    }

    class ProductFiltersFooterHolder(val filtersFooterItem: FiltersFooterItem) :
        RecyclerView.ViewHolder(filtersFooterItem)
}
