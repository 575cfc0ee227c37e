/*
 * Calls disable() on the clicked view, dismisses the bottom-sheet dialog, then posts a runnable
 * that calls enable() on that view after 400 ms.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissClickListener2(val dialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        dialog.dismiss()
        view.postDelayed(ViewDelayedClickRunnable(view), 400L)
    }

    class ViewDelayedClickRunnable(val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
