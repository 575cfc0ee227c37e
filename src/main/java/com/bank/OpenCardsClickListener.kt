/*
 * When the host's factory is set, sends a navigation event for OpenScreen.OpenCards through the
 * screen's shared events and finishes the activity. In every case the view is re-enabled 400 ms
 * later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent

class OpenCardsClickListener(val host: DeclinedPermissionsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        lockClicks(view)
        val factory = host.factory
        if (factory != null) {
            factory.screen.sharedEvents().send(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCards))
            factory.fragment.requireActivity().finish()
        }
        view.postDelayed(OpenCardsClickResetRunnable(view), 400)
    }
}
