/*
 * On click, passes the view to ViewClickGuard.disable, runs the callback, then posts a
 * ViewResetRunnable for the same view 400 ms later.
 */
package com.bank

import android.view.View

class DelayedClickListener2(
    private val callback: ClickHandler2
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewClickGuard.disable(v)
        callback.action()
        v.postDelayed(ViewResetRunnable(v), 400L)
    }

}
