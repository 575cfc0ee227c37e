package com.bank

import android.view.View

/**
 * Click listener that dismisses the bottom sheet and resets the pressed view 400 ms later.
 */
class BottomSheetDismissClickListener(
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ClickFeedback.press(view)
        dialog.dismiss()
        // The 400 ms delay lets the pressed state show before ClickFeedback.reset restores the
        // view.
        view.postDelayed(ViewPressResetRunnable(view), 400)
    }

    class ViewPressResetRunnable(val view: View) : Runnable {
        override fun run() {
            ClickFeedback.reset(view)
        }
    }
}
