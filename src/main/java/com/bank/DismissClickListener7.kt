/*
 * Dismisses the given bottom sheet dialog on click, disabling clicks on the view and re-enabling
 * them 400 ms later.
 */
package com.bank

import android.view.View

class DismissClickListener7(private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disableClicks(v)
        dialog.dismiss()
        v.postDelayed({ ViewUtils.enableClicks(v) }, 400)
    }
}
