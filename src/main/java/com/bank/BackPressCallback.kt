/*
 * Each back press goes to the owner's coordinator and does nothing while it is null.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

class BackPressCallback(val owner: CreditCardLocationFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        owner.coordinator?.onAction()
    }
}
