package com.bank

import com.google.android.material.chip.ChipGroup

/**
 * The filter chips of the notifications list: choosing "unread" or "all" loads the list anew from
 * the first page with that filter.
 */
class FilterChangedListener(
    private val fragment: NotificationsFragment
) : ChipGroup.OnCheckedStateChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        val unreadOnly = checkedIds.contains(fragment.binding.chipFilterUnread.id)
        fragment.messagesViewModel.load(NotificationsViewModel.LoadParams.Mode.LIST, 0, unreadOnly)
    }
}
