package com.bank

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.UiHelpers

/**
 * One page of the cashback balance pager: the icon, the main amount with its description, the
 * progress bar and the second amount with its description.
 */
class CashbackProgressViewHolder(val binding: ItemCashbackProgressBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The row's rank is the icon, priority the progress in percent, count the loaded progress
     * colour; without one the row's order colour resource is used.
     */
    fun bind(item: RowSummary) {
        val context = binding.root.context
        binding.ivIcon.setImageResource(item.rank)
        binding.tvAmount.text = UiHelpers.concatStrings(
            AmountFormatter.formatAmount(item.amount, true, false, 2),
            "\u20b4"
        )
        binding.tvAmountDescription.text = item.currency
        binding.progress.progress = item.priority
        binding.progress.setIndicatorColor(item.count ?: ContextCompat.getColor(context, item.order))
        binding.tvSecondAmount.text = item.label
        binding.tvSecondDescription.text = item.description
    }
}
