/*
 * Unlocks a view's clicks when run, ending the link's click debounce.
 */
package com.bank

import android.view.View

class LinkClickResetRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.unlockClick(view)
    }
}
