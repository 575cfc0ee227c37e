/*
 * Finishes the form fragment's activity on click. The view is disabled first and re-enabled 400 ms
 * later through a posted runnable.
 */
package com.bank

import android.view.View

class ExitClickListener(
    val fragment: EditTextFormFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        it.disable()
        fragment.requireActivity().finish()
        it.postDelayed(ViewClickRestoreRunnable(it), 400)

    }

    class ViewClickRestoreRunnable(val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
