/*
 * When run, re-enables the given view through ViewUtils.enable, for example after a posted delay.
 */
package com.bank

import android.view.View

internal class ClickEffectRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
