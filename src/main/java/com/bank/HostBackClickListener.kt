/*
 * Calls ViewUtils.blockClicks, calls the host activity's onBackPressed, then posts
 * HostBackViewReleaseRunnable for 400 ms later.
 */
package com.bank

import android.view.View

class HostBackClickListener(
    val host: OpenCreditCardSwitchFormFragment2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.blockClicks(view)
        host.requireActivity().onBackPressed()
        view.postDelayed(HostBackViewReleaseRunnable(view), 400L)
    }
}
