/*
 * Calls disable on the clicked view and dismisses the bottom sheet, then re-enables the view 400
 * ms later on its message queue.
 */
package com.bank

import android.view.View

internal class DismissClickListener6(
    private val bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        v!!.disable()
        bottomSheetDialog.dismiss()
        v.postDelayed(
            {
                v.enable()
            },
            400
        )
    }
}
