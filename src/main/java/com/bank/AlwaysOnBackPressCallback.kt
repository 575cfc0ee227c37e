package com.bank

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from construction, so every back press is swallowed while registered.
 */
class AlwaysOnBackPressCallback() : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Consumes the back press without doing anything
    }
}
