/*
 * Handles a click on the sender selector by disabling the view, opening the sender screen and
 * re-enabling the view after a delay.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment

class SelectSenderClickListener(
    val fragment: SelectSenderFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.preventDoubleClick(view)

        fragment.openSenderScreen()

        // The view becomes clickable again after 400 ms, so further taps within that window are
        // blocked.
        view.postDelayed(
            {
                ViewUtils.enableClick(view)
            },
            400L
        )
    }
}
