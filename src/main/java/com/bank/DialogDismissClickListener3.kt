/*
 * Dismisses the bottom sheet on click, disabling the clicked view for 400 ms so repeated taps are
 * ignored.
 */
package com.bank

import android.view.View

class DialogDismissClickListener3(private val sheet: com.google.android.material.bottomsheet.BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        sheet.dismiss()
        view.postDelayed({ ViewUtils.enable(view) }, 400)
    }
}
