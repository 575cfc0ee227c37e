/*
 * Builds an intent whose extras come from SupportFragment.createBundle. On first creation it hands
 * those same extras to SupportFragment.newInstance, so both the bundle keys and their use stay
 * inside the fragment.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.domain.model.design.Design

class SupportActivity : ErrorHandlingActivity() {

    companion object {
        fun newIntent(context: Context, design: Design? = null): Intent = createIntent(context, design)


        fun createIntent(
            context: Context,
            design: Design? = null
        ): Intent {
            val intent = Intent(context, SupportActivity::class.java)
            // Uses the fragment's own helper so that this activity hard-codes no key names.
            val bundle = SupportFragment.createBundle(design)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity keeps its restored fragment, so no new one is shown.
        if (savedInstanceState != null) return

        intent.extras?.let { bundle ->
            val fragment = SupportFragment.newInstance(bundle)
            showFragment(fragment)
        }
    }
}
