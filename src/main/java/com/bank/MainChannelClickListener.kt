/*
 * Handles a tap on the main support channel. It first disables the view. If the channel has a
 * deeplink, the fragment opens it; otherwise a messenger bottom sheet built from the fragment's
 * profile, messengers and design is shown on the child fragment manager. Clicks on the view are
 * re-enabled 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.messenger.MainChannel

internal class MainChannelClickListener(
    private val channel: MainChannel,
    private val fragment: TransactionDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disableClick(v)
        if (channel.deeplink.isNotEmpty()) {
            fragment.openUrl(channel.deeplink)
        } else {
            val str = channel.deeplink
            val dialog = MessengerBottomSheetDialog.newInstance(
                str,
                fragment.profile,
                fragment.messengers,
                fragment.buildTrackingSuffix(fragment.hasPrimaryEvent),
                channel.id,
                fragment,
                fragment.design
            )
            dialog.show(fragment.childFragmentManager, "SUPPORT")
        }
        val delayRunnable = ClickDelayRunnable(v)
        v.postDelayed(delayRunnable, 400L)
    }
}
