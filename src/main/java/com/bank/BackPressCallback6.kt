/*
 * A back callback, enabled at creation, whose handler does nothing.
 */
package com.bank

import androidx.activity.OnBackPressedCallback

class BackPressCallback6 : OnBackPressedCallback(enabled = true) {
    override fun handleOnBackPressed() {}
}
