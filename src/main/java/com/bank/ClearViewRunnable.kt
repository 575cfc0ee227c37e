/*
 * Runnable that calls ViewUtils.unlockClicks on its view; BackButtonClickListener3 posts it after
 * a delay.
 */
package com.bank

import android.view.View

internal class ClearViewRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.unlockClicks(view)
    }
}
