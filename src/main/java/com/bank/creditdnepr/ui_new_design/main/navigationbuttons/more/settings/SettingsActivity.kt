/*
 * Opens the settings screen by giving the launch extras, which hold only the screen design, to
 * SettingsNewDesignFragment.newInstance on first creation.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.domain.model.design.Design

class SettingsActivity : ErrorHandlingActivity() {

    companion object {
        fun createIntent(context: Context, design: Design?): Intent =
            Intent(context, SettingsActivity::class.java).apply {
                putExtra("EXTRA_SCREEN_DESIGN", design)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The return on recreation keeps the restored fragment instead of adding a second one.
        if (savedInstanceState != null) return

        intent.extras?.let { bundle ->
            val fragment = SettingsNewDesignFragment.newInstance(bundle)
            showFragment(fragment)
        }
    }
}
