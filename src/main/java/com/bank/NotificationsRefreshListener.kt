package com.bank

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh of the notifications list: loads it anew from the first page with the chosen
 * filter, and the unread count with it. The spinner stops when the new list arrives.
 */
class NotificationsRefreshListener(
    private val fragment: NotificationsFragment,
    private val binding: FragmentNotificationMessagesListBinding
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.messagesViewModel.load(
            NotificationsViewModel.LoadParams.Mode.LIST, 0, binding.chipFilterUnread.isChecked
        )
        fragment.messagesViewModel.loadUnread()
    }
}
