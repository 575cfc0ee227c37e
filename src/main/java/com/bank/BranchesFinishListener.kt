/*
 * Click handler that hides the keyboard, closes the list fragment's activity with RESULT_OK and a
 * NEED_REFRESH flag, and then resets the view's focus after 400 ms.
 */
package com.bank

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.AtmsListFragment

class BranchesFinishListener(private val fragment: AtmsListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(view)
        // The caller can read NEED_REFRESH as true from the result Intent.
        fragment.requireActivity().setResult(RESULT_OK, Intent().putExtra("NEED_REFRESH", true))
        fragment.requireActivity().finish()
        view.postDelayed(BranchesHideKeyboardRunnable(view), 400L)
    }

    class BranchesHideKeyboardRunnable(private val view: View) : Runnable {

        override fun run() {
            ViewUtils.resetFocus(view)
        }
    }
}
