/*
 * Hosts ChangeLimitsFragment, handing it the launching intent's extras unchanged as its arguments.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits

import android.os.Bundle
import com.bank.ErrorHandlingActivity

class LimitsActivity : ErrorHandlingActivity() {

    /**
     * метод для создания активити. Передаёт все аргументы интента во фрагмент.
     **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when saved state exists, so recreation does not add a second fragment; an intent
        // without extras shows nothing.
        if (savedInstanceState == null) {
            intent?.extras?.let { args ->
            val fragment = ChangeLimitsFragment()
            fragment.arguments = args
            showFragment(fragment)
            }
        }
    }

    companion object
}
