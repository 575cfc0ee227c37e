/*
 * Tells DiffUtil how to match and compare transaction groups when the list updates.
 */
package com.bank

import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.transaction.TransactionGroupDomain

class TransactionGroupDiffCallback : DiffUtil.ItemCallback<TransactionGroupDomain>() {
    override fun areItemsTheSame(
        oldItem: TransactionGroupDomain,
        newItem: TransactionGroupDomain
    ): Boolean {
        // Groups count as the same item when their operTypeCode values match, so two groups that
        // share a code are matched as one item.
        return oldItem.operTypeCode == newItem.operTypeCode
    }

    override fun areContentsTheSame(
        oldItem: TransactionGroupDomain,
        newItem: TransactionGroupDomain
    ): Boolean {
        // Content equality uses TransactionGroupDomain's equals, so a difference that equals
        // ignores will not rebind the row.
        return oldItem == newItem
    }
}
