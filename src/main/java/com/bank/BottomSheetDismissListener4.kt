/*
 * Dismisses a bottom sheet dialog on click. It calls ViewUtils.lockClicks on the view first and
 * schedules ViewUtils.unlockClicks 400 ms later.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener4(
    private val fragment: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)
        fragment.dismiss()
        view.postDelayed({ ViewUtils.unlockClicks(view) }, 400)
    }
}
