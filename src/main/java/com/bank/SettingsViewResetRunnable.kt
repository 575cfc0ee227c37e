package com.bank

import android.view.View

/**
 * Runnable для сброса состояния View после клика
 */
class SettingsViewResetRunnable(private val view: View) : Runnable {
    /**
     * Re-enables clicks locked by the settings back button.
     */
    override fun run() = ViewUtils.unlockClicks(view)
}
