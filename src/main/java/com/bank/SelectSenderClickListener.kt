/*
 * Handles taps on the sender selector. With no sender items, it opens selection when
 * isSelectionAvailable is true and otherwise starts the new account screen through
 * newAccountLauncher. With items, it always opens selection.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment

class SelectSenderClickListener(val fragment: SelectSenderFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.preventDoubleClick(view)

        if (fragment.senderItems.isEmpty()) {
            if (fragment.isSelectionAvailable()) {
                SelectSenderFragment.openSenderSelection(fragment)
            } else {
                val intent = NewCurrencyAccountActivity.createIntent(fragment.requireContext())
                fragment.newAccountLauncher.launch(intent)
            }
        } else {
            SelectSenderFragment.openSenderSelection(fragment)
        }

        // Re-enables the view after 400 ms; preventDoubleClick blocks any taps before that.
        view.postDelayed({ ViewUtils.allowClick(view) }, 400L)
    }

}
