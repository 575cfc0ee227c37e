/*
 * Closes a bottom sheet on click: the clicked view is disabled first, then 400 ms later
 * DismissRunnable hides the keyboard from it and enables it again.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnClickListener2(
    val sheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        sheet.dismiss()
        val dismissRunnable = DismissRunnable(view)
        view.postDelayed(dismissRunnable, 400L)
    }

    class DismissRunnable(val view: View) : Runnable {
        override fun run() {
            ViewUtils.hideKeyboard(view)
            view.isEnabled = true
        }
    }
}
