/*
 * Hosts the NBU limits screen: createIntent puts the screen design into the intent extras, and
 * onCreate hands those extras to the fragment as its arguments.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.domain.model.design.Design

class NBULimitsActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so a fragment the system restores after recreation is not shown
        // a second time.
        if (savedInstanceState == null) {
            val args = intent.extras
            if (args != null) showFragment(NbuLimitsFragment().apply { arguments = args })
        }
    }

    companion object {
        fun createIntent(context: Context, design: Design?): Intent =
            Intent(context, NBULimitsActivity::class.java).apply {
                putExtra("EXTRA_SCREEN_DESIGN", design)
            }
    }
}
