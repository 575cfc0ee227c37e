package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Action of the auth flow's dialogs; [kind] selects what is done with [fragment].
 * 0: retry after the camera permission was put off for the selfie step: the permission screen of
 * the selfie liveness step is opened again with the flow's current design.
 */
class AuthFragmentAction(
    private val fragment: AuthFragment, private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.openSelfieLiveness(fragment.designInfo)
        }
    }
}
