package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.design.Design

/**
 * Rows of the cashback periods list: a header line, or a period with its accrued amount.
 * Replacing items does not notify the adapter; the caller refreshes it.
 */
class CashbackPeriodAdapter : RecyclerView.Adapter<CashbackPeriodAdapter.PeriodViewHolder>() {

    var design: Design? = null

    var items: List<PeriodListModel> = emptyList()

    class PeriodViewHolder(val binding: ItemCashbackPeriodBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder =
        PeriodViewHolder(ItemCashbackPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        when (val item = items[position]) {
            is PeriodListModel.Header -> {
                holder.binding.tvTitle.text = item.title
                holder.binding.tvAmount.hide()
            }
            is PeriodListModel.PeriodItem -> {
                holder.binding.tvTitle.text = item.title
                holder.binding.tvAmount.text = item.amount
                holder.binding.tvAmount.show()
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
