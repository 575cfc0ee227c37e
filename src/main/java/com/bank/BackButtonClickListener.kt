/*
 * Handles a back tap on the account details screen: marks the tapped view inactive, runs the host
 * activity's back handling, then hides the view after 400 ms.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment

class BackButtonClickListener(private val fragment: AccountDetailsFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        view.inactive()
        fragment.requireActivity().onBackPressed()
        view.postDelayed(HideViewRunnable(view), 400L)
    }

    internal class HideViewRunnable(private val view: View) : Runnable {
        override fun run() {
            view.hide()
        }
    }
}
