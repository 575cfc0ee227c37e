/*
 * Handles a continue tap: locks the view, pops one back stack entry, asks the fragment to
 * continue, and unlocks the view 400 ms later.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import android.view.View
import com.bank.ViewUtils

class ContinueClickListener(val fragment: SelectSenderFragment) : View.OnClickListener {

    class ContinueClickRunnable(val view: View?) : Runnable {
        override fun run() {
            ViewUtils.unlockView(view!!)
        }
    }

    override fun onClick(v: View?) {
        ViewUtils.lockView(v!!)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        // popBackStack only queues the pop, so it has not yet taken effect when continueToNext
        // runs.
        fragment.continueToNext()
        v.postDelayed(ContinueClickRunnable(v), 400L)
    }
}
