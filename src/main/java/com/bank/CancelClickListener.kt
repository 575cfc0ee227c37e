/*
 * Handles a cancel tap on the change-PIN screen by popping the activity's fragment back stack,
 * starting the fragment's animations, and disabling the tapped view for 400 ms.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment

internal class CancelClickListener(val fragment: ChangePinFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        fragment.requireActivity().supportFragmentManager.popBackStack()

        fragment.startAnimations()

        // Re-enable the clicked view after a short delay
        v.postDelayed(DelayedViewRunnable(v), 400L)
    }

    /**
     * Posted through the view, so it runs on the UI thread.
     */
    class DelayedViewRunnable(val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
