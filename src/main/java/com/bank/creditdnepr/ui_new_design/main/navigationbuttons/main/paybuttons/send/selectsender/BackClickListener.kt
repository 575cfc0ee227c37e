/*
 * Handles a back tap by locking the tapped view, popping two back stack entries, then unlocking
 * the view 400 ms later through the nested runnable.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import android.view.View
import com.bank.ViewUtils

class BackClickListener(val fragment: SelectSenderFragment) : View.OnClickListener {

    class BackClickRunnable(val view: View?) : Runnable {
        override fun run() {
            ViewUtils.unlockView(view!!)
        }
    }

    override fun onClick(v: View?) {
        ViewUtils.lockView(v!!)
        // Leaves this screen and the one before it
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.requireActivity().supportFragmentManager.popBackStack()
        // The unlock is posted to the view's own message queue, so it runs on the main thread no
        // sooner than 400 ms from now.
        v.postDelayed(BackClickRunnable(v), 400L)
    }
}
