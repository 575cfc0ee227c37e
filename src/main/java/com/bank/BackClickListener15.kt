/*
 * Handles a back tap on the reduce-credit-limit screen through the activity's back dispatcher,
 * keeping the view disabled for 400 ms so repeated taps are ignored.
 */
package com.bank

import android.view.View

class BackClickListener15(val fragment: ReduceCreditLimitFragment) : View.OnClickListener {

    class BackClickFeedbackRunnable(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableView(view)
        }
    }

    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        view.postDelayed(BackClickFeedbackRunnable(view), 400L)
    }
}
