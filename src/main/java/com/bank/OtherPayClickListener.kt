/*
 * Click handler for the main screen's other-pay button. It disables the button, then does one of
 * three things: shows a restriction message, opens a new currency account, or launches the
 * other-pay activity through the fragment's launcher. The button is re-enabled after 400 ms.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.rebbix.telviro.R

class OtherPayClickListener(val fragment: MainScreenNewDesignFragment) :
    View.OnClickListener {

    class HideKeyboardTask(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableView(view)
        }
    }

    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        // A blocked or still restricted card (the screen's madeInUkraineRestricted, as the
        // exchange and top-up buttons read it) only gets the message.
        if (fragment.madeInUkraineRestricted) {
            val strogo = fragment.getString(R.string.Made_inukraine_card_restriciton_message)
            fragment.showErrorDialog(message = strogo, onClose = { })
        } else {
            // When applyTopMargins is set, the currency-account flow opens instead of the
            // other-pay activity.
            if (fragment.applyTopMargins) {
                fragment.openNewCurrencyAccount()
            } else {


                val companion = OtherPayActivity.Companion
                val context = fragment.requireContext()


                // The intent is launched through the fragment's startActivityLauncher, so the
                // fragment's launcher callback receives its result.
                val intent = companion.createIntentWithoutFlag(context)

                fragment.startActivityLauncher.launch(intent)
            }
        }
        view.postDelayed(HideKeyboardTask(view), 400)
    }
}
