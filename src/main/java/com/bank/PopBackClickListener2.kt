/*
 * Click handler on the payment confirmation screen. It pops the activity's back stack, then asks
 * the fragment to show its template-name dialog, with the clicked view disabled for 400 ms.
 */
package com.bank

import android.view.View

class PopBackClickListener2(val fragment: ConfirmPaymentFragment) : View.OnClickListener {

    class HideKeyboardTask(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableView(view)
        }
    }

    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.showEnterTemplateNameDialog()
        view.postDelayed(HideKeyboardTask(view), 400)
    }
}
