/*
 * Shows TermsAndConditionsFragment built from the launch extras on first creation. There is no
 * intent factory, so callers supply their own extras, or nothing is shown.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.termsandconditions

import android.os.Bundle
import com.bank.ErrorHandlingActivity

class TermsAndConditionsActivity : ErrorHandlingActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) return

        intent?.let { intent ->
            intent.extras?.let { bundle ->
                val fragment = TermsAndConditionsFragment.newInstance(bundle)
                showFragment(fragment)
            }
        }
    }
}
