/*
 * Calls ViewUtils.blockClicks on the clicked view, loads "cashInfo" through the owner's view
 * model, then posts CashInfoViewReleaseRunnable for 400 ms later.
 */
package com.bank

import android.view.View

class CashInfoClickListener(
    val owner: CashInfoFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.blockClicks(view)
        owner.viewModel().loadData("cashInfo")
        view.postDelayed(CashInfoViewReleaseRunnable(view), 400L)
    }
}
