/*
 * Calls ViewUtils.blockClicks, pops the activity's support fragment back stack, then posts
 * PopBackViewReleaseRunnable for 400 ms later; popBackStack only enqueues the pop, it does not run
 * it at once.
 */
package com.bank

import android.view.View

class PopBackStackClickListener2(val fragment: OpenedDepositDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.blockClicks(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        view.postDelayed(PopBackViewReleaseRunnable(view), 400L)
    }
}
