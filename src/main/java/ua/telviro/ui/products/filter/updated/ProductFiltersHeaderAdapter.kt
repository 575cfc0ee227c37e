/*
 * Supplies a RecyclerView with exactly one header row. It inflates the header layout, casts its
 * root to FilterHeaderItem and binds it to the current filter controller on every bind. The
 * controller is a non-null var, so assigning a new one reaches the view at its next bind. The cast
 * fails with ClassCastException for any other root type.
 */
package ua.telviro.ui.products.filter.updated

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterController

class ProductFiltersHeaderAdapter(
    var filterController: FilterController
) : RecyclerView.Adapter<ProductFiltersHeaderAdapter.ProductFiltersHeaderHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductFiltersHeaderHolder {
        val filtersHeaderItem = ViewInflater.inflate(
            parent,
            "parent",
            R.layout.updated_product_filters_view_header,
            parent,
            false
        ) as FilterHeaderItem
        return ProductFiltersHeaderHolder(filtersHeaderItem)
    }

    override fun onBindViewHolder(holder: ProductFiltersHeaderHolder, position: Int) {
        holder.filtersHeaderItem.bind(filterController)
    }

    override fun getItemCount(): Int {
        return 1
    }

    class ProductFiltersHeaderHolder(val filtersHeaderItem: FilterHeaderItem) :
        RecyclerView.ViewHolder(filtersHeaderItem)
}
