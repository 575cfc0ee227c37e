/*
 * Re-enables clicks on a view when run, ending a delayed click lock.
 */
package com.bank

import android.view.View

class CreditClickResetRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.unlockClick(view)
    }
}
