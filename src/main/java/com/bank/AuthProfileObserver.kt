/*
 * Routes each observed value to one of three handlers picked by the constructor's kind: 0 hands it
 * as a nullable String to AddReviewView.onObservedText, 1 treats it as a SharedEvent for an
 * AuthActivity and opens a matching screen, and any other kind hands it as a CheckoutCard to
 * CardsCashBackFragment.onObservedCard. Both target and value are cast without checks, so a target
 * or value of the wrong type throws ClassCastException. In the event branch, events that carry a
 * messageId first mark that message read, then wipe the shared events, and only then start the
 * next activity.
 */
package com.bank

import android.content.Intent
import androidx.lifecycle.Observer
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.confirm3ds.Confirm3dsActivity
import com.bank.creditdnepr.ui_new_design.feedback.FeedbackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.notification.InAppNotificationActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.sharedevent.SharedEvent
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.ui.cashback.cards.CardsCashBackFragment
import ua.telviro.ui.reviews.AddReviewView

/** Observer whose handling of the observed value is selected by [kind]. */
class AuthProfileObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null value passes through the nullable String cast unchanged and reaches the
            // handler as null.
            0 -> AddReviewView.onObservedText(target as AddReviewView, value as String?)
            1 -> {
                // A null event matches no branch below and falls to else, so nothing happens.
                val event = value as SharedEvent?
                val activity = target as AuthActivity
                when (event) {
                    is SharedEvent.ESupportEvent -> {
                        val messageId = event.messageId
                        // Events with no messageId skip the read marking but still wipe the shared
                        // events.
                        if (messageId != null) {
                            activity.viewModel.markMessageRead(messageId)
                        }
                        // Each navigating branch except the 3DS one wipes the shared events before
                        // calling startActivity.
                        activity.viewModel.wipeSharedEvents()
                        // Opens the currency account screen with a fixed product key, true as the
                        // second argument and launcherKey set to null.
                        activity.startActivity(
                            NewCurrencyAccountActivity.createIntent(
                                activity,
                                "TAR_DIIA_RBO_CARD_UAH",
                                true,
                                launcherKey = null
                            )
                        )
                    }
                    is SharedEvent.Payload3DS -> {
                        val intent = Intent(activity, Confirm3dsActivity::class.java)
                        // The whole event goes into the intent, which requires Payload3DS to be
                        // Parcelable or Serializable for a putExtra overload to accept it.
                        intent.putExtra("PAYLOAD_3DS_KEY", event)
                        // This branch neither marks a message read nor wipes the shared events.
                        activity.startActivity(intent)
                    }
                    is SharedEvent.ESupportNotification -> {
                        val messageId = event.messageId
                        if (messageId != null) {
                            activity.viewModel.markMessageRead(messageId)
                        }
                        activity.viewModel.wipeSharedEvents()
                        val notificationKey = event.notificationKey
                        val intent = Intent(activity, NewCurrencyAccountActivity::class.java)
                        // This branch and the MadeInUkraine branch send the notificationKey under
                        // the same extra key to the same activity, so the extras alone cannot tell
                        // the two events apart.
                        intent.putExtra("EXTRA_ESUPPORT_KEY", notificationKey)
                        activity.startActivity(intent)
                    }
                    is SharedEvent.MadeInUkraineNotification -> {
                        val messageId = event.messageId
                        if (messageId != null) {
                            activity.viewModel.markMessageRead(messageId)
                        }
                        activity.viewModel.wipeSharedEvents()
                        val notificationKey = event.notificationKey
                        val intent = Intent(activity, NewCurrencyAccountActivity::class.java)
                        intent.putExtra("EXTRA_ESUPPORT_KEY", notificationKey)
                        activity.startActivity(intent)
                    }
                    is SharedEvent.InAppNotification -> {
                        val messageId = event.messageId
                        if (messageId != null) {
                            activity.viewModel.markMessageRead(messageId)
                        }
                        activity.viewModel.wipeSharedEvents()
                        val intent = Intent(activity, InAppNotificationActivity::class.java)
                        // The event object itself is passed, so InAppNotificationActivity reads
                        // the full notification from the extra.
                        intent.putExtra("EXTRA_INAPP_NOTIFICATION", event)
                        activity.startActivity(intent)
                    }
                    is SharedEvent.LeaveFeedback -> {
                        // LeaveFeedback carries no messageId here, so only the wipe runs before
                        // the feedback screen opens.
                        activity.viewModel.wipeSharedEvents()
                        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
                    }
                    else -> {}
                }
            }
            else -> CardsCashBackFragment.onObservedCard(target as CardsCashBackFragment, value as CheckoutCard?)
        }
    }
}
