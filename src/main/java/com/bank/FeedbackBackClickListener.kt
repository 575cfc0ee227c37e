/*
 * Back button handler for the feedback screen: it hides the keyboard, triggers the activity's back
 * navigation, then clears the view's focus 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.feedback.FeedbackFragment

class FeedbackBackClickListener(
    private val fragment: FeedbackFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.hideKeyboard(v)

        fragment.requireActivity().onBackPressed()

        v.postDelayed({
            ViewUtils.clearFocus(v)
        }, 400)
    }
}
