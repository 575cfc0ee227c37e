/*
 * Requests the next page of notifications when a vertical fling happens while the last list item
 * is fully visible. The page id is the last item's lastPageId plus one, and the fling is never
 * consumed.
 */
package com.bank

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.notification.MarketingNotificationDetails
import kotlin.math.abs

class PaginationFlingListener(
    private val recyclerView: RecyclerView,
    private val holder: NotificationsFragment
) : RecyclerView.OnFlingListener() {

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (abs(velocityY) > 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // Index of the last item, for example 9 for 10 items; with no adapter or an empty list
            // it is -1.
            val listSize = (holder.adapter?.itemCount ?: 0) - 1
            if (lastVisiblePosition == listSize) {
                // A failed cast or out-of-range lookup is swallowed, and no page is requested.
                try {
                    // Get last page id from last element of list
                    val lastPageId =
                        (holder.adapter?.currentList?.get(lastVisiblePosition) as MarketingNotificationDetails?)
                            ?.lastPageId?.inc()
                    lastPageId?.let {
                        holder.messagesViewModel.getNotifications(it)
                    }
                } catch (e: Exception) {
                    // Do nothing
                }
            }
        }
        // Returning false lets the RecyclerView perform its normal fling.
        return false
    }
}
