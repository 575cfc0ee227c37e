/*
 * Shows a searchable list of charity items in a RecyclerView, with a case-insensitive name filter
 * and group headers. The owner sets allItems. The filter from getFilter builds a subset on
 * Filter's worker thread and publishes it into visibleItems, which drives the item count and
 * binding. A header shows only where it differs from the previous visible row. Tapping a row
 * passes the item's id to the click handler.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class CharityAdapter(
    private val onItemClicked: CharityCategoryHandler,
    private val showEmptyState: (Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Set by the list screen's result observer (DispatchingCallback 3); the filter works on it.
     */
    var allItems: List<CharityItem> = emptyList()
    /**
     * Copies the reference at construction, so it starts empty. Assigning allItems later changes
     * nothing on screen until a filter runs and publishes.
     */
    var visibleItems: List<CharityItem> = allItems

    override fun getFilter(): Filter {
        return CharityFilter()
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CharityViewHolder(
            LayoutCharityItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private inner class CharityFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            // A null or empty query returns the whole allItems list unchanged.
            return if (charSequence.isNullOrEmpty()) {
                FilterResults().apply {
                    values = allItems
                }
            } else {
                FilterResults().apply {
                    // Substring match on lowercased text using Locale.ROOT, so the query "red"
                    // matches the name "Red Cross".
                    values = allItems.filter {
                        it.name.lowercase(Locale.ROOT).contains(
                            charSequence.toString().lowercase(Locale.ROOT)
                        )
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            val items = filterResults?.values as? List<CharityItem>
            // Reports empty only when the search found nothing while allItems has entries, so a
            // list that has not loaded yet does not show the no-results state.
            showEmptyState.invoke(items.isNullOrEmpty() && allItems.isNotEmpty())
            // A null or wrongly typed result becomes an empty list.
            visibleItems = items ?: emptyList()
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CharityViewHolder
        val item = visibleItems[position]
        holder.bind(item)
    }

    private inner class CharityViewHolder(
        private val binding: LayoutCharityItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CharityItem) {
            binding.tvName.text = item.name
            binding.ivLogo.load(item.icon)
            binding.ivChecked.setVisible(item.isSubscribed)
            // Example: with visible headers A, A, B, only rows 0 and 2 show a header. This relies
            // on bindingAdapterPosition matching the current visibleItems.
            binding.tvHeader.setVisible(
                // показываем header только для первого элемента в группе и только если он не пустой
                item.header.isNullOrBlank().not()
                        // когда позиция 0 или текущий header отличается от предыдущего (то есть появился новый header)
                        && (bindingAdapterPosition == 0 || visibleItems[bindingAdapterPosition - 1].header != item.header)
            )
            binding.tvHeader.text = item.header
            binding.root.setOnClickListener {
                onItemClicked(item.id)
            }
        }
    }
}
