/*
 * Disables the tapped view, calls the fragment's listener if one is set, and re-enables the view
 * 400 ms later.
 */
package com.bank

import android.view.View

internal class ViewClickListener2(val host: PdfDocsListCreditCardFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        host.listener?.onClicked()
        v.postDelayed(DelayedViewRunnable(v), 400L)
    }

    class DelayedViewRunnable(val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
