/*
 * On click, disables the view, shows the support dialog built from the channel, profile, options
 * and fragment, then re-enables the view after 400 ms.
 */
package com.bank

import android.view.View

import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.MainChannel
import com.bank.domain.model.profile.Profile

class SupportDialogClickListener4(
    val channel: MainChannel,
    val profile: Profile,
    val options: List<MessengerOptionVo>,
    val fragment: ChannelsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        SupportDialog.newInstance(
            deepLink = channel.deeplink,
            profile = profile,
            options = options,
            supportMode = channel.id,
            fragment = fragment,
            screenDesign = fragment.arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
        ).show(fragment.childFragmentManager, "SUPPORT")
        v.postDelayed(SupportClickResetRunnable(v), 400L)
    }
}
