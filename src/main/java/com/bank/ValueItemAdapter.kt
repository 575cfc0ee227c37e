package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem
import java.util.Locale

/**
 * Lists the values of AutocompleteSelectionDialog by name; the filter keeps the values whose name
 * holds the typed text, ignoring case, and a tap hands the value to onItemClick.
 */
class ValueItemAdapter(
    private val onItemClick: (ValueItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Setting the full list shows all of it again, whatever the last filter was.
     */
    var allItems: List<ValueItem> = emptyList()
        set(value) {
            field = value
            visibleItems = value
            notifyDataSetChanged()
        }

    private var visibleItems: List<ValueItem> = emptyList()

    override fun getFilter(): Filter {
        return ValueFilter()
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ValueViewHolder(
            FormValueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ValueViewHolder
        holder.bind(visibleItems[position])
    }

    private inner class ValueFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            // A null or empty query restores the full list.
            return FilterResults().apply {
                values = if (charSequence.isNullOrEmpty()) {
                    allItems
                } else {
                    val query = charSequence.toString().lowercase(Locale.ROOT)
                    allItems.filter { it.itemName.lowercase(Locale.ROOT).contains(query) }
                }
            }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // The results come from performFiltering above, which only puts a list of values there.
            visibleItems = (filterResults?.values as? List<*>)?.filterIsInstance<ValueItem>().orEmpty()
            notifyDataSetChanged()
        }
    }

    private inner class ValueViewHolder(
        private val binding: FormValueItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ValueItem) {
            binding.tvTitle.text = item.itemName
            // A pick closes the list at once, so no selection mark is shown.
            binding.ivRadioButton.hide()
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
