package com.bank

import android.view.View
import androidx.fragment.app.Fragment
import com.bank.domain.model.messenger.MainChannel
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile

/**
 * The support logo of a screen that receives the picked messenger (OpenCreditCardSwitchFormFragment,
 * ConsentFormFragment, ...): opens the messenger sheet for the main channel.
 */
class SupportChannelClickListener2<T>(
    val channel: MainChannel,
    val profile: Profile?,
    val items: List<Messenger>,
    val fragment: T
) : View.OnClickListener where T : Fragment, T : MessengerBottomSheetDialog.MessengerListener {
    override fun onClick(view: View) {
        // Disabling the view blocks repeat taps from opening a second dialog.
        ViewUtils.disable(view)
        MessengerBottomSheetDialog.newInstance(
            firstMessengerLink = channel.deeplink,
            profile = profile,
            messengers = items,
            messengersLink = channel.id,
            messengerListener = fragment
        ).show(fragment.childFragmentManager, "SUPPORT")
        // Re-enabled after 400 ms whether or not the dialog is still open.
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400)
    }

}
