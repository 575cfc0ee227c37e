/*
 * Routes the listener's single action to the auth screen's branches-and-ATMs opener.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class AuthCallbackAdapter(val screen: AuthFragment) : IsFopOrPepFragment.ActionListener {
    override fun onAction() {
        screen.openBranchesAndAtms()
    }
}
