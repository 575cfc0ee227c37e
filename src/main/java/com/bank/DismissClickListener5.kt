/*
 * Dismisses the given bottom sheet on click. The clicked view is disabled first, and
 * DismissReenableTask enables it again 400 ms later.
 */
package com.bank

import android.view.View

class DismissClickListener5(
    private val bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        v!!.disable()
        bottomSheet.dismiss()
        v.postDelayed(DismissReenableTask(v), 400)
    }
    class DismissReenableTask(private val view: View?) : Runnable {
        override fun run() {
            view!!.enable()
        }
    }
}
