/*
 * Formats the creation time of the history item at a given adapter index using DateUtils.
 */
package com.bank

import com.bank.domain.model.transaction.TransactionDomainData

internal class TransactionTimeFormatter(private val owner: TransactionHistoryFragment) : TransactionTimeProvider {
    override fun formatCreatedAt(index: Int): String {
        val data: TransactionDomainData? = owner.historyAdapter?.getItem(index)
        // If the adapter, the item or tsCreated is null, the literal string "null" is passed on to
        // formatDate.
        return DateUtils.formatDate(owner.requireActivity(), data?.tsCreated.toString(), 1000)
    }
}
