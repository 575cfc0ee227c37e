/*
 * Watches list scrolling and, on the history tab, compares the last visible row with the adapter's
 * item count.
 */
package com.bank

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPaginationListener(
    val owner: CashBackViewModel2,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The safe cast gives null for any other layout manager, and the check below then returns
        // early, as it also does when there is no adapter.
        val layoutManager = owner.binding.offersList.layoutManager as? LinearLayoutManager
        val lastItemPosition = layoutManager?.findLastVisibleItemPosition()
        val itemCount = owner.binding.offersList.adapter?.itemCount
        if (lastItemPosition == null || itemCount == null) return

        when (owner.activeView) {
            // Scrolling on the explore tab triggers nothing.
            ActiveView.EXPLORE -> Unit

            ActiveView.HISTORY -> {
                val shouldLoadMore = lastItemPosition == itemCount
            }
        }
    }


}
