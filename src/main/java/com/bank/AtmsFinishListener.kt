/*
 * Click handler that hides the keyboard, closes the map fragment's activity with RESULT_OK and a
 * NEED_REFRESH flag, and then resets the view's focus after 400 ms.
 */
package com.bank

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment

class AtmsFinishListener(private val fragment: MapFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(view)
        with (fragment) {
            // The result has to be set before finish(), so that the caller receives the refresh
            // flag when the activity closes.
            requireActivity().setResult(RESULT_OK, Intent().putExtra("NEED_REFRESH", true))
            requireActivity().finish()
        }
        view.postDelayed(AtmsHideKeyboardRunnable(view), 400L)
    }

    class AtmsHideKeyboardRunnable(private val view: View) : Runnable {

        override fun run() {
            ViewUtils.resetFocus(view)
        }
    }
}
