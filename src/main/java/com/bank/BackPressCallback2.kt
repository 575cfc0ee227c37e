/*
 * Sends each system back press, enabled from creation, to the given fragment's moreInfoViewModel.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

class BackPressCallback2(private val fragment: IncreaseCreditLimitMoreInfoFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.moreInfoViewModel.onBackPressed()
    }
}
