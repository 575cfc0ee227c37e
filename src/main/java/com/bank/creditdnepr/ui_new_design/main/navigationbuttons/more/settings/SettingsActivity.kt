package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings

import android.os.Bundle
import com.bank.ErrorHandlingActivity

class SettingsActivity : ErrorHandlingActivity() {

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored state already holds the fragment, so it is not added twice.
        if (savedInstanceState != null) return

        // Without extras no fragment is created.
        intent.extras?.let { bundle ->
            val fragment = SettingsNewDesignFragment.newInstance(bundle)
            showFragment(fragment)
        }
    }
}
