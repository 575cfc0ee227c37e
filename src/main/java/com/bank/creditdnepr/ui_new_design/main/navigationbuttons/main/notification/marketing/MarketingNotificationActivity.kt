/*
 * Opens one of three fragments, chosen from the launching intent's extras in a fixed order. A
 * MarketingInfoEvent extra opens either the details screen or the notification list for its
 * messageId. If there is none, a MarketingNotificationDetails extra opens its details screen. With
 * neither extra, the plain notification list opens. Each companion builder puts at most one of the
 * two extras, so a launch it builds takes one branch, and the chosen fragment goes to
 * FragmentNavigator.openFragment on first creation only.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.notification.marketing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.MarketingNotificationDetailsFragment
import com.bank.NotificationsFragment
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.model.sharedevent.SharedEvent

class MarketingNotificationActivity : ErrorHandlingActivity() {

    companion object {
        fun newIntent(context: Context, notificationData: MarketingNotificationDetails?): Intent =
            createIntent(context, notificationData)


        private const val EXTRA_MARKETING_NOTIFICATION = "EXTRA_MARKETING_NOTIFICATION"

        private const val EXTRA_MARKETING_INFO_EVENT = "EXTRA_MARKETING_INFO_EVENT"

        fun createIntent(context: Context, notificationData: MarketingNotificationDetails?) =
            Intent(context, MarketingNotificationActivity::class.java).apply {
                // A null notificationData adds no extra, so onCreate falls through to the plain
                // notification list.
                notificationData?.let { putExtra(EXTRA_MARKETING_NOTIFICATION, it) }
            }

        fun createIntentForEvent(
            context: Context,
            notificationIntent: SharedEvent.MarketingInfoEvent
        ) =
            Intent(context, MarketingNotificationActivity::class.java).apply {
                putExtra(EXTRA_MARKETING_INFO_EVENT, notificationIntent)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the early return, so the status bar gets dark icons after re-creation
        // as well.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        // Nothing below runs on re-creation, so a fragment is opened only when the activity is
        // first created.
        if (savedInstanceState != null) {
            return
        }

        // The caller gets RESULT_OK whichever fragment is opened below.
        setResult(RESULT_OK)

        val marketingNotificationInfo =
            intent?.extras?.getParcelable<SharedEvent.MarketingInfoEvent>(
                EXTRA_MARKETING_INFO_EVENT
            )
        when {
            marketingNotificationInfo != null -> {

                // The same messageId goes to one screen or the other. For example, false opens
                // NotificationsFragment.newInstance(messageId) instead of the details screen.
                val needDetails = marketingNotificationInfo.isNeedDetailScreen

                if (needDetails) {
                    val messageId = marketingNotificationInfo.messageId
                    val detailsFragment =
                        MarketingNotificationDetailsFragment.newInstance(messageId)
                    FragmentNavigator.openFragment(this, detailsFragment)
                } else {
                    val messageId = marketingNotificationInfo.messageId
                    val fragment = NotificationsFragment.newInstance(messageId)
                    FragmentNavigator.openFragment(this, fragment)
                }

                // Returning here stops a MarketingNotificationDetails extra, if there is one, from
                // opening a second fragment.
                return
            }
        }

        val notificationInfo =
            intent?.extras?.getParcelable<MarketingNotificationDetails>(EXTRA_MARKETING_NOTIFICATION)
        if (notificationInfo != null) {
            val detailsFragment =
                MarketingNotificationDetailsFragment.newInstance(notificationInfo)
            FragmentNavigator.openFragment(this, detailsFragment)
            return
        }

        val messages = NotificationsFragment.newInstance()
        FragmentNavigator.openFragment(this, messages)
    }
}
