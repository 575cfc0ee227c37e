/*
 * Click listener that calls disable() on the clicked view, dismisses the bottom sheet, then posts
 * a DelayedViewRunnable so enable() runs 400 ms later.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnClickListener4(
    @JvmField val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        dialog.dismiss()
        view.postDelayed(view.run { DelayedViewRunnable(view) }, 400)
    }
}
