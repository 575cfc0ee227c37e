package com.bank

import android.view.View
import com.bank.domain.model.messenger.MainChannel
import com.bank.creditdnepr.ui_new_design.feedback.FeedbackFragment

/**
 * Opens a support channel: its deeplink when one is set, otherwise the support dialog.
 */
class DeeplinkClickListener(val mainChannel: MainChannel, val feedbackFragment: FeedbackFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.debounceClick(view)

        val channel = mainChannel
        val f = feedbackFragment
        // A non-empty deeplink is opened directly as a URL.
        if (channel.deeplink.isNotEmpty()) {
            f.openUrl(channel.deeplink)
        } else {
            // With no deeplink the messenger sheet is given the channel id, and the fragment
            // receives the picked messenger.
            MessengerBottomSheetDialog.newInstance(
                firstMessengerLink = channel.deeplink,
                profile = f.profile,
                messengers = f.messengers,
                messengersLink = channel.id,
                messengerListener = feedbackFragment
            ).show(f.childFragmentManager, "SUPPORT")
        }
        // Matches the debounce above: clicks are re-enabled after 400 ms.
        view.postDelayed(DeeplinkClickRunnable(view), 400L)
    }

}
