/*
 * Shows HistoryItem rows through ListAdapter, which compares lists using HistoryItem.DiffCallback.
 * Each bind sets the title colour, texts and logo and forwards row clicks to onItemClick. Items
 * are grouped by their header string, and the header is shown only where a group starts.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R

internal class HistoryAdapter(val onItemClick: CashbackStatementClickHandler) :
    ListAdapter<HistoryItem, HistoryAdapter.HistoryViewHolder>(HistoryItem.DiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = HistoryViewHolder(
        CashbackCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    )

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            tvTitle.text = item.title
            // Debit items get a black title and all other items get green.
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (item.isDebit) R.color.black else com.rebbix.telviro.R.color.green_base
                )
            )
            holder.bindingAdapterPosition
            // The header is shown only on the first item of each group
            tvHeader.setVisible(
                if (item.header.isBlank()) {
                    false
                } else {
                    // For headers A, A, B, positions 0 and 2 show their header and position 1
                    // hides it, because it matches the row above.
                    val bindingPosition = holder.bindingAdapterPosition
                    bindingPosition == 0 || getItem(bindingPosition - 1).header != item.header
                }
            )
            tvHeader.text = item.header
            tvSubtitle.text = item.subtitle
            ivLogo.loadImage(item.logoUrl)
            root.setOnClickListener {
                onItemClick.onStatementItemClick(item)
            }
        }
    }

    inner class HistoryViewHolder(val binding: CashbackCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
