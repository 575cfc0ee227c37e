/*
 * Loads the next page of transaction history when the user flings down and the last item is fully
 * visible with no room left to scroll. The last transaction's creation time and id serve as the
 * paging cursor.
 */
package com.bank

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.TransactionHistoryFragment.Companion.loadTransactions
import com.bank.domain.model.transaction.TransactionDomainData

class PagedOnFlingListener(
    private val binding: TransactionHistoryBinding,
    private val owner: TransactionHistoryFragment
) : RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // Positive velocityY means a fling toward later items.
        if (velocityY > 0) {
            val layoutManager = binding.rvTransactions.layoutManager as LinearLayoutManager
            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

            if (lastVisible == ((owner.historyAdapter?.items?.size ?: 0) - 1)) {
                if (!binding.rvTransactions.canScrollVertically(1)) {
                    owner.historyAdapter?.getItem(lastVisible)?.let { transaction: TransactionDomainData ->
                        owner.loadTransactions(false, transaction.tsCreated.toString(), transaction.id, false)
                    }
                }
            }
        }
        // Returning false leaves normal fling handling to RecyclerView.
        return false
    }
}
