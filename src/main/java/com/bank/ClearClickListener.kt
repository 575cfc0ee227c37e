/*
 * Click handler that, when it holds a filter item, clears the fragment's filter items and restores
 * the view model's selection.
 */
package com.bank

import android.view.View

class ClearClickListener(
    val item: TransactionViewModel.TransactionFilter?,
    val fragment: TransactionHistoryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        item?.let {
            fragment.resetFilterItems(null)
            fragment.transactionsViewModel.restoreSelection(true)
        }
    }
}
