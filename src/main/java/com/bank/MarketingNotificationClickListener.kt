/*
 * Click listener for a marketing notification item. It disables the clicked view, hands the stored
 * details to the adapter's optional onItemClick callback, then re-enables the view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.notification.MarketingNotificationDetails

class MarketingNotificationClickListener(
    callbacks: NotificationMessageAdapter,
    marketingNotificationDetails: MarketingNotificationDetails
) : View.OnClickListener {

    val callbacks: NotificationMessageAdapter
    val details: MarketingNotificationDetails

    init {
        this.callbacks = callbacks
        details = marketingNotificationDetails
    }

    override fun onClick(v: View) {
        v.disable() // prevent fast double click
        callbacks.onItemClick?.invoke(details)
        // Posted to the view's message queue, so the re-enable runs on the UI thread once the
        // delay ends.
        v.postDelayed(ClickEffectRunnable(v), 400L)
    }

    class ClickEffectRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
