package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCardPdfFragment
import com.bank.domain.model.messenger.MainChannel

/**
 * The support logo of NewCardPdfFragment (ResultDispatcher4 case 13): opens the messenger sheet
 * for the main channel with the fragment's profile and messengers.
 */
class SupportChannelClickListener(
    private val channel: MainChannel,
    private val fragment: NewCardPdfFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Blocks repeated taps until restore runs, so only one dialog opens.
        view.disable()
        MessengerBottomSheetDialog.newInstance(
            channel.deeplink,
            fragment.profile,
            fragment.messengers,
            channel.id,
            messengerListener = fragment
        ).show(fragment.childFragmentManager, "SUPPORT")
        // Re-enables the view after 400 ms, the debounce window.
        view.postDelayed({ view.enable() }, 400)
    }
}
