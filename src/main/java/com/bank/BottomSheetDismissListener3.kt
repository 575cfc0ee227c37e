/*
 * Dismisses the given bottom sheet dialog on click, locks the clicked view, and unlocks it 400 ms
 * later through the view's message queue.
 */
package com.bank

import android.view.View

class BottomSheetDismissListener3(
    val sheet: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(onClick: View) {
        val view = onClick
        ViewUtils.lockView(view)
        sheet.dismiss()
        view.postDelayed(
            {
                ViewUtils.unlockView(view)
            },
            400L,
        )
    }
}
