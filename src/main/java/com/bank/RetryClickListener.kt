/*
 * Handles a tap by disabling the view and telling the handler's navigator that auth completed. The
 * view is enabled again after 400 ms, which blocks rapid repeat taps.
 */
package com.bank

import android.view.View

class RetryClickListener(private val handler: PdfDocsListFragment2) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.disable(v)
        handler.navigator?.notifyAuthCompleted()
        v.postDelayed(ViewReleaseRunnable(v), 400)
    }

    private class ViewReleaseRunnable(private val v: View) : Runnable {
        override fun run() {
            ViewUtils.enable(v)
        }
    }
}
