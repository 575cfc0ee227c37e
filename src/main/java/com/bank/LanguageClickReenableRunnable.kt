/*
 * Re-enables the given view when run; UkrainianLanguageClickListener posts it after 400 ms.
 */
package com.bank

import android.view.View

class LanguageClickReenableRunnable(@JvmField val view: View) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
