/*
 * Opens the support bottom sheet for one messenger channel on click. The clicked view gets pressed
 * feedback first and is reset 400 ms later by a posted runnable. The host fragment supplies the
 * support user fields, its child fragment manager and the sheet's result listener.
 */
package com.bank

import android.view.View
import com.bank.domain.model.messenger.MainChannel

class ChannelSupportClickListener(
    val host: CreditDetailsFragment,
    val channel: MainChannel
) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickFeedback.press(view)
        // Resolves the lazily created view model before the sheet is opened
        host.ownerViewModel.value as ProfileViewModel
        SupportBottomSheet.newInstance(
            channel.deeplink,
            host.supportUserId,
            host.supportUserName,
            channel.id,
            listener = host
        )
            .show(host.childFragmentManager, "SUPPORT")
        view.postDelayed(ViewPressResetRunnable(view), 400)
    }

    class ViewPressResetRunnable(val view: View) : Runnable {
        override fun run() {
            ClickFeedback.reset(view)
        }
    }
}
