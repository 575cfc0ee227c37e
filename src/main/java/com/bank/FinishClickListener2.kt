/*
 * Ends a payment confirmation by returning RESULT_OK with a NEED_UP_DATE_TEMPLATES flag to the
 * caller and finishing the activity; the button is disabled and re-enabled 400 ms later.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.view.View

class FinishClickListener2 (
    private val fragment: ConfirmPaymentFragment
):View.OnClickListener{
    override fun onClick(view: View) {
        ViewUtils.disable(view)

        // Tell the caller to refresh its templates
        fragment.requireActivity().setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(
                    "NEED_UP_DATE_TEMPLATES",
                    true
                )
        )
        // setResult has to come before finish so that the result reaches the caller.
        fragment.requireActivity().finish()

        view.postDelayed(
            {
                ViewUtils.enable(view)
            },
            400L
        )
    }
}
