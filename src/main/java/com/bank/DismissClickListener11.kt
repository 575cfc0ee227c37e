/*
 * Dismisses a bottom sheet on tap, disabling the tapped view and re-enabling it 400 ms later
 * through a posted runnable, so repeated taps are ignored in between.
 */
package com.bank

import android.view.View

class DismissClickListener11(val dialog: com.google.android.material.bottomsheet.BottomSheetDialog) : View.OnClickListener {

    class DismissClickFeedbackRunnable(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableView(view)
        }
    }

    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        dialog.dismiss()
        view.postDelayed(DismissClickFeedbackRunnable(view), 400L)
    }
}
