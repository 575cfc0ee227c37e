/*
 * Loads the next page of notifications once the list has been scrolled to its end. On each scroll
 * callback it compares the last fully visible position with the adapter's last index. It does this
 * only when the content overflows the view in either direction. It then reads that item's
 * lastPageId and asks the fragment's view model for the page after it.
 */
package com.bank

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for recyclerviews to provide pagination functionality
 */
class PaginationScrollListener(
    private val recyclerView: RecyclerView,
    private val holder: com.bank.NotificationsFragment
) : RecyclerView.OnScrollListener() {

    /**
     * Detects of bottom achieved
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager

        val pos: Int = layoutManager.findLastCompletelyVisibleItemPosition()

        // This is the last valid index: 10 items give 9, so a fully visible position of 9 or more
        // counts as the bottom.
        val numItems: Int = (holder.adapter?.itemCount ?: 0) - 1

        // The range checks skip lists whose content fits inside the view.
        if (pos >= numItems && (recyclerView.computeHorizontalScrollRange() > recyclerView.width || //horizontal scroller range greater than width..
                    recyclerView.computeVerticalScrollRange() > recyclerView.height)
        ) { //vertical scroller range greater than height..

            try {
                val notification = holder.adapter?.currentList?.get(pos)
                notification?.let {
                    val lastPageId = it.lastPageId
                    // Requests the page after the one the bottom item came from; for example,
                    // lastPageId 3 asks for page 4.
                    holder.messagesViewModel.getNotifications(lastPageId + 1)
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
