package com.bank

import android.view.View

class ToggleClickListener(val owner: BranchesFragment) : View.OnClickListener {
    /**
     * Marks the branches fragment as toggled and applies that state to it.
     */
    override fun onClick(v: View?) { owner.toggled = true; BranchesFragment.applyToggled(owner, true) }
}
