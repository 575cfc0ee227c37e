/*
 * Opens a SupportDialog when a view is clicked. It passes the channel's deeplink and id, the
 * profile, the messenger list, and the fragment as both listener and design source.
 */
package com.bank

import android.view.View
import com.bank.domain.model.messenger.MainChannel
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile

class SupportDialogClickListener2(
    val channel: MainChannel,
    val fragment: ChatFragment,
    val profile: Profile,
    val dialogItems: List<@JvmWildcard Messenger>
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        SupportDialog.newInstance(
            channel.deeplink,
            profile,
            dialogItems,
            channel.id,
            listener = fragment,
            design = fragment.design
        )
            .show(fragment.childFragmentManager, "SUPPORT")

        // The view is re-enabled only after 400 ms, which spaces out dialog openings from quick
        // repeated taps.
        view.postDelayed({ ViewUtils.enable(view) }, 400)
    }
}
