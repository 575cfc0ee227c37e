/*
 * A back handler, enabled from creation, that dispatches on source: FROM_CONSENT_FORM_FRAGMENT
 * dismisses and refreshes through the ConsentFormFragment's factory, and any other value pops the
 * activity's back stack. The fragment must match its source, or the cast fails.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

class SwitchableBackCallback(val fragment: BaseFragment2, val source: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (source) {
            FROM_CONSENT_FORM_FRAGMENT -> (fragment as ConsentFormFragment).viewModelFactory?.dismissAndRefresh()
            else -> (fragment as CardSelectionSheet).requireActivity().supportFragmentManager.popBackStack()
        }
    }

    companion object {
        const val FROM_CONSENT_FORM_FRAGMENT = 0
    }
}
