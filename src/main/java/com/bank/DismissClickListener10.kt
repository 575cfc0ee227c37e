/*
 * On click, disables the view, dismisses the bottom sheet, then re-enables the view 400 ms later,
 * blocking repeat taps.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissClickListener10(
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        dialog.dismiss()
        view.postDelayed(ClickEffectRunnable(view), 400)
    }
}
