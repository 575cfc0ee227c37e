/*
 * Handles a click on a support channel row. If the channel has a deeplink, the fragment opens it;
 * otherwise a messenger bottom sheet is shown, built from the fragment's profile and messenger
 * list.
 */
package com.bank

import android.view.View
import com.bank.domain.model.messenger.MainChannel
import com.bank.creditdnepr.ui_new_design.feedback.FeedbackFragment

class DeeplinkClickListener(val mainChannel: MainChannel, val feedbackFragment: FeedbackFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.debounceClick(view)

        if (mainChannel.deeplink.isNotEmpty()) {
            feedbackFragment.openUrl(mainChannel.deeplink)
        } else {
            // With no deeplink the messenger sheet is given the channel id, and the fragment
            // receives the picked messenger.
            MessengerBottomSheetDialog.newInstance(
                firstMessengerLink = mainChannel.deeplink,
                profile = feedbackFragment.profile,
                messengers = feedbackFragment.messengers,
                messengersLink = mainChannel.id,
                messengerListener = feedbackFragment
            ).show(feedbackFragment.childFragmentManager, "SUPPORT")
        }
        // This is posted after either branch, so ViewUtils.enableClick runs on the view 400 ms
        // after every click, pairing with the debounceClick call at the start.
        view.postDelayed(DeeplinkClickRunnable(view), 400L)
    }

}
