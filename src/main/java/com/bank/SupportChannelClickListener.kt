package com.bank

import android.view.View
import com.bank.domain.model.messenger.MainChannel
import com.bank.domain.model.profile.Profile

class SupportChannelClickListener(
    private val channel: MainChannel,
    private val profile: Profile,
    private val options: List<com.bank.feature_main_presentation.fragments.editTextForm.ItemOption>,
    private val fragment: PersonalInfoEditTextFormFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Blocks repeated taps until restore runs, so only one dialog opens.
        debounce(view)
        MessengerBottomSheetDialog.newInstance(
            channel.deeplink,
            profile,
            options,
            channel.id,
            fragment = fragment
        ).show(fragment.childFragmentManager, "SUPPORT")
        // Re-enables the view after 400 ms, the debounce window.
        view.postDelayed({ restore(view) }, 400)
    }
}
