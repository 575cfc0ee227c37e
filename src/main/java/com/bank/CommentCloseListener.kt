/*
 * Dismisses a bottom sheet dialog on tap, keeping the tapped view disabled for 400 ms to absorb
 * repeat taps.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class CommentCloseListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        dialog.dismiss()

        view.postDelayed({ view.enable() }, 400)
    }
}
