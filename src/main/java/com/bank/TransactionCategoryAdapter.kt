/*
 * Shows transaction categories in a RecyclerView, each row with a name and an image, and filters
 * them by name. The unfiltered source is kept in items, while the displayed list is whatever was
 * last submitted. The filter reads items and submits its matches, so items must be set before
 * filtering. Clicks pass the bound item to the optional callback.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.transaction.TransactionGroupDomain
import com.rebbix.telviro.R
import java.util.Locale

class TransactionCategoryAdapter(
    val onItemClick: ((TransactionGroupDomain) -> Unit)? = null
) : ListAdapter<TransactionGroupDomain, TransactionCategoryAdapter.CategoryViewHolder>(
    TransactionGroupDiffCallback()
), Filterable {

    /**
     * Assigning this alone does not change the displayed list; that happens only when a filter
     * runs or submitList is called.
     */
    var items: List<TransactionGroupDomain> = emptyList()

    class CategoryFilter(val adapter: TransactionCategoryAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = if (constraint.isNullOrEmpty()) {
                adapter.items
            } else {
                // Case-insensitive substring match in the root locale; for example, "TRANS"
                // matches "Money transfer".
                adapter.items.filter {
                    it.operTypeName.lowercase(Locale.ROOT)
                        .contains(constraint.toString().lowercase(Locale.ROOT))
                }
            }
            return FilterResults().apply { values = filteredList }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // If results or values are missing, null is submitted, which clears the list.
            val newList = results?.values as? List<TransactionGroupDomain>
            adapter.submitList(newList)
        }
    }

    override fun getFilter(): Filter {
        return CategoryFilter(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_transaction_category_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.categoryName.text = item.operTypeName
        ImageLoader.loadImage(
            holder.categoryImage,
            item.imageUrl
        )
        // The listener captures the item at bind time, and rebinding a reused holder replaces it.
        holder.view.setOnClickListener { onItemClick?.invoke(item) }
    }

    inner class CategoryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val categoryName: TextView = view.findViewById(R.id.tvCatName)
        val categoryImage: ImageView = view.findViewById(R.id.ivTransCategoryImage)
    }
}
