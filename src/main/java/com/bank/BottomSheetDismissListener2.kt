/*
 * Clears focus from the clicked view and dismisses the sheet. It then hides the keyboard 400 ms
 * later, posted on the view.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetDismissListener2(
    private val sheet: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.clearFocus(view)
        sheet.dismiss()
        view.postDelayed(object : Runnable {
            override fun run() {
                ViewUtils.hideKeyboard(view)
            }
        }, 400L)
    }
}
