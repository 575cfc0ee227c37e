/*
 * On back press, asks the location screen's navigator, if one is set, to refresh its info.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

class BackPressCallback3(val screen: LocationInfoFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        screen.navigator?.refreshInfo()
    }
}
