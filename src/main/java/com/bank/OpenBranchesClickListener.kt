/*
 * On tap, starts the branches-and-ATMs screen with the activity and design held by the fragment's
 * viewModelFactory, then finishes that activity. The view is re-enabled 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity

class OpenBranchesClickListener(private val fragment: VisitBranchFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        // With a null factory no screen opens, yet the delayed re-enable below is still posted.
        fragment.viewModelFactory?.let {
            val context = it.activity
            it.activity.startActivity(
                BranchesAndAtmsActivity.newIntent(
                    context, false, true,
                    it.activity.design
                )
            )
            it.activity.finish()
        }
        view.postDelayed(ClickFeedbackRunnable(view), 400)
    }

    class ClickFeedbackRunnable(private val view: View) : Runnable {

        override fun run() {
            view.enable()
        }
    }
}
