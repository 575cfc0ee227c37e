/*
 * Handles a back click on a contacts fragment by disabling the view, triggering the activity's
 * back navigation, and re-enabling the view 400 ms later.
 */
package com.bank

import android.view.View

class BackClickListener11(private val fragment: ContactsFragment) : View.OnClickListener {

    private class BackClickReenableRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }

    override fun onClick(v: View) {
        v.disable()
        fragment.requireActivity().onBackPressed()
        v.postDelayed(BackClickReenableRunnable(v), 400)
    }
}
