/*
 * Loads the next page of transactions once the user has scrolled to the last completely visible
 * adapter item. The last item's creation timestamp and id are passed to loadTransactions as the
 * paging cursor.
 */
package com.bank

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.TransactionHistoryFragment.Companion.loadTransactions

class TransactionsScrollListener(private val owner: TransactionHistoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val binding = owner.binding
        val layoutManager = binding.rvTransactions.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // With 10 items lastIndex is 9, so fully showing position 9 counts as reaching the end.
        val lastIndex = (owner.historyAdapter?.items?.size ?: 0) - 1
        // Loads the next page only when the end is reached and the list is actually scrollable
        val position = if (lastVisiblePosition >= lastIndex) {
            val rvTransactions = binding.rvTransactions
            // A list that fits on screen without scrolling never requests more pages from this
            // listener.
            if (rvTransactions.computeHorizontalScrollRange() > rvTransactions.width ||
                rvTransactions.computeVerticalScrollRange() > rvTransactions.height
            ) lastVisiblePosition else null
        } else {
            null
        }
        if (position != null) {
            val data = owner.historyAdapter?.getItem(position)
            if (data != null) {
                owner.loadTransactions(false, data.tsCreated.toString(), data.id, false)
            }
        }
    }
}
