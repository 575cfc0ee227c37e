/*
 * Back action for the payment PIN confirmation screen. It pops the activity's fragment back stack
 * and unlocks the clicked view 400 ms later.
 */
package com.bank

import android.view.View

class PopBackStackClickListener(private val fragment: ConfirmPaymentPinFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockView(view)
        // popBackStack is asynchronous: the pop runs when the fragment manager next executes
        // pending transactions.
        fragment.requireActivity().supportFragmentManager.popBackStack()
        view.postDelayed(PopBackClickResetRunnable(view), 400L)
    }

    class PopBackClickResetRunnable(private val view: View) : Runnable {

        override fun run() {
            ViewUtils.unlockView(view)
        }
    }
}
