package com.bank

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the transaction history adapter: rows inserted at the top (a first or refreshed page)
 * scroll the list back to its first row, so the newest transactions are in view. Pages appended
 * at the end leave the scroll position alone.
 */
class ScrollToTopOnInsertObserver(
    private val binding: TransactionHistoryBinding,
    private val fragment: TransactionHistoryFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // A destroyed view has nothing left to scroll.
        if (positionStart == 0 && fragment.view != null) {
            binding.rvTransactions.scrollToPosition(0)
        }
    }
}
