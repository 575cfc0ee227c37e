/*
 * Dismisses a bottom sheet when a view is clicked, disabling that view first and re-enabling it
 * 400 ms later through the nested runnable posted on the view.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnClickListener(val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        dialog.dismiss()
        view.postDelayed(ClickReenableRunnable(view), 400L)
    }

    class ClickReenableRunnable(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableClick(view)
        }
    }
}
