package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.profile

import android.os.Bundle
import com.bank.ErrorHandlingActivity

class ProfileActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself. Without extras no fragment is shown.
        if (savedInstanceState == null) {
            intent.extras?.let {
                showFragment(ProfileFragment.newInstance(it))
            }
        }
    }

    companion object
}
