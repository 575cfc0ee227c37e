package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits

import android.os.Bundle
import com.bank.ErrorHandlingActivity

class NBULimitsActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val args = intent.extras
            if (args != null) showFragment(NbuLimitsFragment().apply { arguments = args })
        }
    }

    companion object
}
