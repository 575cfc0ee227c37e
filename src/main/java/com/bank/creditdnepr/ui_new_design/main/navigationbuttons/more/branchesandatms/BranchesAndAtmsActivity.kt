/*
 * Hosts the branches-and-ATMs screen, passing its intent extras straight to
 * BranchesAndAtmsFragment. Callers build the intent with newIntent or createIntent, which store
 * their arguments through BranchesAndAtmsFragment.createBundle.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.domain.model.design.Design

class BranchesAndAtmsActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState == null) {
            val extras = intent.extras
            // With no extras at all, no fragment is shown.
            if (extras != null) {
                showFragment(BranchesAndAtmsFragment.newInstance(extras))
            }
        }
    }

    companion object {
        /**
         * Only forwards to createIntent, keeping the same defaults.
         */
        fun newIntent(
            context: Context,
            comeFromTopUpScreen: Boolean,
            isNeedShowBranches: Boolean = false,
            design: Design? = null
        ): Intent = createIntent(context, comeFromTopUpScreen, isNeedShowBranches, design)

        fun createIntent(
            context: Context,
            comeFromTopUpScreen: Boolean,
            isNeedShowBranches: Boolean = false,
            design: Design? = null
        ): Intent = Intent(context, BranchesAndAtmsActivity::class.java).apply {
            // The second argument to createBundle is always false on this path.
            putExtras(BranchesAndAtmsFragment.createBundle(comeFromTopUpScreen, false, isNeedShowBranches, design))
        }
    }
}
