/*
 * Runnable posted by the support click listener to re-enable its view.
 */
package com.bank

import android.view.View

class SupportClickResetRunnable(
    val view: View
) : Runnable {
    override fun run() {
        view.enable()
    }
}
