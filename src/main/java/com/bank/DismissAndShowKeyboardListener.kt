/*
 * A click handler that hides the keyboard, dismisses a bottom sheet, then reopens the keyboard on
 * the clicked view 400 ms later.
 */
package com.bank

import android.view.View

class DismissAndShowKeyboardListener(
    private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(it: View) {
        ViewUtils.hideKeyboard(it)
        dialog.dismiss()
        it.postDelayed(ShowKeyboardRunnable(it), 400)
    }
}
