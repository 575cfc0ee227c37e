package com.bank

import java.text.DateFormat
import java.util.Date

/**
 * The date headers of the notifications list: for a position, the day the notification was
 * created on (its tsCreated is in seconds), or null when the notification above it is of the same
 * day, so only the first notification of each day gets a header.
 */
class NotificationDateProvider(
    private val fragment: NotificationsFragment
) : (Int) -> String? {

    override fun invoke(position: Int): String? {
        val items = fragment.adapter?.currentList ?: return null
        val item = items.getOrNull(position) ?: return null
        val day = dayOf(item.tsCreated)
        if (position > 0 && dayOf(items[position - 1].tsCreated) == day) return null
        return day
    }

    private fun dayOf(tsCreatedSeconds: Long): String =
        DateFormat.getDateInstance(DateFormat.LONG).format(Date(tsCreatedSeconds * 1000))
}
