/*
 * Hosts TopUpMainFragment, added on first creation only; pressing back returns RESULT_OK with
 * refresh_data set to true.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity

class TopUpActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            showFragment(TopUpMainFragment())
        }
    }

    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or it is not delivered.
        setResult(Activity.RESULT_OK, Intent().putExtra("refresh_data", true))
        super.onBackPressed()
    }

    companion object {

    }
}
