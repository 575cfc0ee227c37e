/*
 * Shows the RowSummary entries in items as RecyclerView rows, inflating one
 * CashbackProgressViewHolder per row.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CashbackProgressAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not call any notify method, so rows update only when a refresh is
     * triggered elsewhere.
     */
    var items = emptyList<RowSummary>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCashbackProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CashbackProgressViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates CashbackProgressViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CashbackProgressViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
