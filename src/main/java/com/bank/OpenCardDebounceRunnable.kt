/*
 * Releases click blocking on its view once the debounce delay ends.
 */
package com.bank

import android.view.View

class OpenCardDebounceRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.releaseClicks(view)
    }
}
