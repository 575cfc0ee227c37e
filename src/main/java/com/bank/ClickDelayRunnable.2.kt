/*
 * Re-enables a view when run; DismissOnClickListener3 posts it 400 ms after disabling.
 */
package com.bank

import android.view.View

public class ClickDelayRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        // Знову вмикаємо view
        view.enable()
    }
}
