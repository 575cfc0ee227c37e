/*
 * Calls disable() on the clicked view, has the fragment copy its account number, then posts a
 * runnable that calls enable() on the same view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment

class AccountDetailsClickListener(
    val fragment: AccountDetailsFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        fragment.copyAccountNumber()
        view.postDelayed(ViewDelayedClickRunnable(view), 400L)
    }

    class ViewDelayedClickRunnable(val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
