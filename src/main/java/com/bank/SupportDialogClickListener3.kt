/*
 * On click, opens a SupportDialog built from the channel's deeplink and id, the profile and the
 * templates. The dialog is hosted by the given fragment and shown in its child fragment manager
 * under the tag "SUPPORT".
 */
package com.bank

import android.view.View

import com.bank.domain.model.messenger.MainChannel
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.templates.Template

class SupportDialogClickListener3(
    private val channel: MainChannel,
    private val profile: Profile,
    private val templates: List<Template>,
    private val fragment: ConfirmAmountCreditCardFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)

        SupportDialog.newInstance(
            deeplink = channel.deeplink,
            profile = profile,
            templates = templates,
            chatId = channel.id,
            host = fragment
        ).show(
            fragment.childFragmentManager,
            "SUPPORT"
        )

        // The view stays disabled for 400 ms, which limits rapid taps from opening several
        // dialogs.
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400)
    }

}
