package com.bank

import android.view.View
import com.bank.domain.model.messenger.MainChannel
import com.bank.domain.model.profile.Profile

class SupportChannelClickListener2(
    val channel: MainChannel,
    val profile: Profile,
    val items: List<*>,
    val fragment: OpenCreditCardSwitchFormFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Disabling the view blocks repeat taps from opening a second dialog.
        ViewUtils.disable(view)
        SupportDialog.newInstance(
            deeplink = channel.deeplink,
            profile = profile,
            items = items,
            appealId = channel.id,
            parent = fragment
        ).show(fragment.childFragmentManager, "SUPPORT")
        // Re-enabled after 400 ms whether or not the dialog is still open.
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400)
    }

}
