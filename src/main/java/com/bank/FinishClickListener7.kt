/*
 * Finishes the limits fragment's activity on click. The view is disabled first and re-enabled 400
 * ms later through a posted runnable.
 */
package com.bank

import android.view.View

class FinishClickListener7(
    val fragment: RedistributeLimitsFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        it.disable()
        fragment.requireActivity().finish()
        it.postDelayed(ViewClickEnableRunnable(it), 400)
    }

    class ViewClickEnableRunnable(val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
