/*
 * Click listener that finishes the host activity of a TopUpPhoneAmountFragment, disabling the
 * clicked view and re-enabling it 400 ms later.
 */
package com.bank

import android.view.View

class FinishActivityClickListener(
    private val fragment: TopUpPhoneAmountFragment
): View.OnClickListener{

    private class ClickRunnable(private val view: View): Runnable{
        override fun run() {
            view.enable()
        }
    }
    override fun onClick(v: View) {
        v.disable()
        fragment.requireActivity().finish()
        v.postDelayed(ClickRunnable(v), 400)
    }

}
