/*
 * Handles a notification tap by disabling the view, passing the details to the adapter's
 * onItemClick if one is set, and re-enabling the view 400 ms later; with no handler the tap only
 * toggles the view.
 */
package com.bank

import android.view.View
import com.bank.domain.model.notification.MarketingNotificationDetails

class MarketingNotificationClickListener2(
    private val owner: MarketingNotificationAdapter,
    private val details: MarketingNotificationDetails
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()

        owner.onItemClick?.invoke(details)

        view.postDelayed(NotificationClickReset(view), 400)
    }

    private class NotificationClickReset(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
