/*
 * Click listener that dismisses a bottom sheet and disables the clicked view for 400 ms, so a
 * repeat tap cannot trigger it again.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetClickListener(private val sheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        sheet.dismiss()
        view.postDelayed(SheetClickDelayRunnable(view), 400L)
    }

    private class SheetClickDelayRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
