/*
 * Click handler for a notification action. It disables the view, and when the action opens cards
 * it reports a navigation event and finishes the activity.
 */
package com.bank

import android.view.View
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent

class NotificationClickListener(
    @JvmField val action: NotificationActionButton,
    @JvmField val fragment: WaitCheckDocumentsFragment
): View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        if(action.openScreen is OpenScreen.OpenCards) {
            fragment.viewModel.handleClick(
                SharedEvent.MarketingNotificationNavigationEvent(
                    openScreen = OpenScreen.OpenCards
                )
            )
            fragment.requireActivity().finish()
        }
        // Re-enabling is posted in both branches, so repeat taps are blocked for 400 ms either
        // way.
        view.postDelayed(
            ViewRestoreRunnable(view),
            400
        )
    }

    class ViewRestoreRunnable(@JvmField val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
