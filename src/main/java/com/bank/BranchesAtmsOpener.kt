/*
 * Listener action that opens the branches-and-ATMs screen from the given fragment, so the fragment
 * must be attached when it fires.
 */
package com.bank

import androidx.fragment.app.Fragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity

class BranchesAtmsOpener(private val fragment: Fragment) : IsFopOrPepFragment.ActionListener {
    override fun onAction() {
        fragment.startActivity(
            BranchesAndAtmsActivity.createIntent(fragment.requireContext(), false, false)
        )
    }
}
