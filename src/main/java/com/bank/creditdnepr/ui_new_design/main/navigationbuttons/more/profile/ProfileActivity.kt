/*
 * Hosts the profile screen. newIntent stores a design and a profile as extras under two string
 * keys. onCreate passes the whole extras bundle to ProfileFragment, which reads the same keys
 * back.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile

class ProfileActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is created only on first start, not when restoring saved state.
        if (savedInstanceState == null) {
            // If the intent has no extras, no fragment is shown.
            intent.extras?.let {
                showFragment(ProfileFragment.newInstance(it))
            }
        }
    }

    companion object {
        fun newIntent(context: Context, design: Design?, profile: Profile?): Intent =
            Intent(context, ProfileActivity::class.java).apply {
                putExtra("EXTRA_SCREEN_DESIGN", design)
                putExtra("EXTRA_PROFILE", profile)
            }
    }
}
