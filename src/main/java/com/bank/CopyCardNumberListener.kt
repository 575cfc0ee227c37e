/*
 * Handles a tap that copies the shown card number to the clipboard, shows a confirmation message
 * and vibrates. The view is disabled first, and a posted DelayedViewAction enables it again after
 * 400 ms, so repeated taps in that window are ignored.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.rebbix.telviro.R

class CopyCardNumberListener(
    val binding: FragmentCardDetailsNewDesignBinding,
    val cardDetailsFragment: CardDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        val cardNumber = binding.tvCardNumber.text.toString()
        BankUtils.copyToClipboard(cardNumber, cardDetailsFragment.requireActivity())
        cardDetailsFragment.showMessage(cardDetailsFragment.getString(R.string.copy_card_number_to_buffer_text))
        BottomSheetHelper.vibrate(cardDetailsFragment, VibrationPattern.COPY)
        view.postDelayed(DelayedViewAction(view), 400L)
    }

    class DelayedViewAction(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
