/*
 * Opens CredentialsChangeNotificationFragment through showFragment and passes the launching
 * intent's extras to it unchanged as its arguments.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.notification

import android.os.Bundle
import com.bank.CredentialsChangeNotificationFragment
import com.bank.ErrorHandlingActivity

class InAppNotificationActivity : ErrorHandlingActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent ?: return
        // If the intent has no extras, the method returns before any fragment is created.
        val extras: Bundle = intent.extras ?: return
        val fragment = CredentialsChangeNotificationFragment().apply { arguments = extras }
        showFragment(fragment)
    }
}
