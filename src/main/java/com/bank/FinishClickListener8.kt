/*
 * Calls ViewUtils.blockClicks, finishes the fragment's host activity, then posts
 * FinishViewReleaseRunnable for 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

class FinishClickListener8(val fragment: EditTemplateFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.blockClicks(view)
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        fragment.requireActivity().finish()
        view.postDelayed(FinishViewReleaseRunnable(view), 400L)
    }
}
