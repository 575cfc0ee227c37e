package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity

class BranchesAtmsOpener(private val fragment: BranchesFragment) : ActionDialog.Listener {
    /**
     * Both flags passed to createIntent are false.
     */
    override fun onAction() {
        fragment.startActivity(
            BranchesAndAtmsActivity.createIntent(fragment.requireContext(), false, false)
        )
    }
}
