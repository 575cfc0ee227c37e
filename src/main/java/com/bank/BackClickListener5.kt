/*
 * Back-button click handler that disables the clicked view, triggers the activity's back press,
 * then re-enables the view after 400 ms.
 */
package com.bank

import android.view.View
import androidx.fragment.app.Fragment

class BackClickListener5(val fragment: Fragment) : View.OnClickListener {

    class HideKeyboardTask(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableView(view)
        }
    }

    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        fragment.requireActivity().onBackPressed()
        // Extra taps in those 400 ms reach a disabled view, so back is triggered once.
        view.postDelayed(HideKeyboardTask(view), 400)
    }
}
