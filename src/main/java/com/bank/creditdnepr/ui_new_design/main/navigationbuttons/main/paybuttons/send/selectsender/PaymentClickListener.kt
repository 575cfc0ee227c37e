/*
 * Handles a payment tap by locking the view, calling submitPayment on the fragment, and unlocking
 * the view 400 ms later via the nested runnable.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import android.view.View
import com.bank.ViewUtils

class PaymentClickListener(val fragment: SelectSenderFragment) : View.OnClickListener {

    class PaymentClickRunnable(val view: View?) : Runnable {
        override fun run() {
            ViewUtils.unlockView(view!!)
        }
    }

    override fun onClick(v: View?) {
        ViewUtils.lockView(v!!)
        fragment.submitPayment()
        v.postDelayed(PaymentClickRunnable(v), 400L)
    }
}
