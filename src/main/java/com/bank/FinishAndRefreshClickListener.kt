/*
 * Handles the final click on the PIN change screen by popping the back stack and finishing the
 * activity. On a first PIN installation it first sets an OK result that carries a close flag and
 * an onboarding success result.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment
import com.bank.domain.model.FreebankResult

class FinishAndRefreshClickListener(
    private val fragment: ChangePinFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabling the view ignores repeat taps while the activity closes, and it is re-enabled
        // after 400 ms.
        v.disable()
        with(fragment.requireArguments()) {
            // Without this flag, no result is set here.
            if (getBoolean("EXTRA_IS_FIRST_PIN_INSTALLATION")) {
                fragment.requireActivity().run {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("NEED_CLOSE_FREEBANK", true)
                            putExtra("FREEBANK_RESULT", FreebankResult.OnboardingSuccessResult())
                        }
                    )
                }
            }
        }
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.requireActivity().finish()
        v.postDelayed({ v.enable() }, 400L)
    }
}
