package com.bank

import android.view.View

/**
 * Runnable для выключения блокировки клика с задержкой
 */
class ClickReenableRunnable(
    private val view: View
) : Runnable {

    /**
     * Runs after a delay to undo debounceClick on the same view.
     */
    override fun run() {
        view.enable()
    }
}
