package com.bank

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from construction, so it takes every back press until removed or disabled.
 */
class ConsumeBackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() { /* Перехоплює натискання «Назад» і нічого не робить */
    }
}
