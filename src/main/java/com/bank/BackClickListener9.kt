/*
 * On click, navigates back from the fragment's activity, disabling the view first and re-enabling
 * it 400 ms later so a quick second tap cannot press back twice.
 */
package com.bank

import android.view.View
import androidx.fragment.app.Fragment

class BackClickListener9(
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.disableClicks(v)
        fragment.requireActivity().onBackPressed()
        v.postDelayed(ClickDelayRunnable(v), 400)
    }

    // Re-enables clicks on the view after the delay
    class ClickDelayRunnable(
        private val v: View
    ) : Runnable {
        override fun run() {
            ViewUtils.enableClicks(v)
        }
    }
}
