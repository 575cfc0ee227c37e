/*
 * Back-button listener that pops the host activity's back stack, finishes the activity and
 * disables the view for 400 ms.
 */
package com.bank

import android.view.View

internal class BackClickListener16(private val fragment: androidx.fragment.app.Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.requireActivity().finish()
        // Re-enabling only after the delay keeps a quick double tap from running the pop and
        // finish twice.
        view.postDelayed(ClickDelayRunnable(view), 400L)
    }

    private class ClickDelayRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
