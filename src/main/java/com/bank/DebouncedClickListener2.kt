/*
 * Disables the clicked view, asks the cancel-limit view model to cancel the limit, then posts a
 * ViewRestoreRunnable that re-enables the view 400 ms later.
 */
package com.bank

import android.view.View

class DebouncedClickListener2(private val host: ChangeCreditLimitCancelFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        (host.viewModelLazy.value as CancelLimitViewModel).cancelLimit()
        view.postDelayed(ViewRestoreRunnable(view), 400L)
    }
}
