/*
 * Releases click blocking on its view; TemplateClickListener4 posts it 400 ms after a click.
 */
package com.bank

import android.view.View

class TemplateDebounceRunnable(val view: View) : Runnable {
    override fun run() {
        ViewUtils.releaseClicks(view)
    }
}
