package com.bank

import android.annotation.SuppressLint
import com.bank.domain.model.Result
import com.bank.domain.model.notification.MarketingNotificationDetails

/**
 * The main screen's notification messages: a loaded list replaces the pager's messages; the pager
 * is shown only while there are any. [kind] is the call site's number and picks nothing here.
 */
class MessagesStateHandler(
    private val fragment: MainScreenNewDesignFragment,
    private val kind: Int
) : (Result<List<MarketingNotificationDetails>>) -> Unit {

    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(result: Result<List<MarketingNotificationDetails>>) {
        if (result.status != Result.Status.SUCCESS) return
        val messages = result.data.orEmpty()
        fragment.notificationsAdapter?.let {
            it.items = messages
            it.notifyDataSetChanged()
        }
        if (messages.isEmpty()) fragment.binding.vpNotifications.gone() else fragment.binding.vpNotifications.visible()
    }
}

/**
 * The unread count on the main screen's notifications bell: shown in the circle while above
 * zero, the circle hidden otherwise.
 */
class MarketingNotificationsHandler(
    private val fragment: MainScreenNewDesignFragment,
    private val kind: Int
) : (Result<Int>) -> Unit {

    override fun invoke(result: Result<Int>) {
        if (result.status != Result.Status.SUCCESS) return
        val unread = result.data ?: 0
        with(fragment.binding) {
            tvCountNotification.text = unread.toString()
            if (unread > 0) mcvNotificationCircle.visible() else mcvNotificationCircle.gone()
        }
    }
}

/**
 * A main-screen message was marked read: the bell's unread count is loaded again.
 */
class MarketingMessagesHandler(
    private val fragment: MainScreenNewDesignFragment,
    private val kind: Int
) : (Result<String>) -> Unit {

    override fun invoke(result: Result<String>) {
        if (result.status == Result.Status.SUCCESS) {
            fragment.messagesViewModel.loadMarketingNotifications()
        }
    }
}
