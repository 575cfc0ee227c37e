package com.bank

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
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
        if (messages.isEmpty()) fragment.binding.vpNotifications.hide() else fragment.binding.vpNotifications.show()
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

/**
 * Back from the notifications screen (it always answers RESULT_OK): messages may have been read
 * there, so the bell's unread count is loaded again.
 */
class NotificationsResultCallback(
    private val fragment: MainScreenNewDesignFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.messagesViewModel.loadMarketingNotifications()
        }
    }
}
