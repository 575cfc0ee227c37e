/*
 * Disables the tapped view, dismisses the bottom sheet dialog, then re-enables the view 400 ms
 * later.
 */
package com.bank

import android.view.View

class DismissClickListener3(
    private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        dialog.dismiss()
        view.postDelayed(DismissClickReenabler(view), 400)
    }
}
