package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.design.Design

/**
 * The cashback categories that can still be chosen: logo, name and rate text; a tap on the row
 * chooses the category while [isSelectionEnabled], a tap on the icon asks for its details.
 * Replacing items does not notify the adapter; the caller refreshes it.
 */
class CategoryAdapter(
    private val onSelect: (Int) -> Unit,
    private val onDetails: (Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    var items: List<CashBackCategory> = emptyList()

    var design: Design? = null

    /** False once the limit of chosen categories of the current tab is reached. */
    var isSelectionEnabled = true

    class CategoryViewHolder(val binding: CashbackCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(CashbackCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            ivLogo.load(item.logo)
            tvTitle.text = item.name
            tvSubtitle.text = item.description
            root.setOnClickListener { if (isSelectionEnabled) onSelect(holder.bindingAdapterPosition) }
            ivIcon.setOnClickListener { onDetails(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount(): Int = items.size
}
