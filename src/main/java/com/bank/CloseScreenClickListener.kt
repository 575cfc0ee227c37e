/*
 * Disables the tapped view, finishes the fragment's activity, then re-enables the view after 400
 * ms through a posted runnable.
 */
package com.bank

import android.view.View

class CloseScreenClickListener(private val fragment: OnboardingByDiyaFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        fragment.requireActivity().finish()
        v.postDelayed(CloseClickFeedbackRunnable(v), 400)
    }

    private class CloseClickFeedbackRunnable(private val view: View) : Runnable {

        override fun run() {
            view.enable()
        }
    }
}
