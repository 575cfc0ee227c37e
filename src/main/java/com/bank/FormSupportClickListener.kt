/*
 * Disables the tapped view and calls the fragment's hideKeyboardAndDismiss. The view is re-enabled
 * 400 ms later, which blocks repeat taps in between.
 */
package com.bank

import android.view.View

class FormSupportClickListener(@JvmField val fragment: ListFormFragment2) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.disable(v)
        fragment.hideKeyboardAndDismiss()
        v.postDelayed(DebouncedClickRunnable(v), 400L)
    }

    class DebouncedClickRunnable(@JvmField val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
