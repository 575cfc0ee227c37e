/*
 * On a first start, passes the launching intent's extras to a new providers fragment and shows it;
 * with no extras nothing is shown.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal

import android.os.Bundle
import com.bank.CommunalProvidersFragment
import com.bank.ErrorHandlingActivity

class CommunalActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when saved state is present.
        if (savedInstanceState == null) {
            intent.extras?.let { extras ->
                showFragment(CommunalProvidersFragment.newInstance(extras))
            }
        }
    }

    companion object
}
