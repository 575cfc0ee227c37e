/*
 * Disables the clicked view, clears the bound field's text, and re-enables the view 400 ms later
 * through a posted runnable.
 */
package com.bank

import android.view.View

class ClearTextClickListener(private val binding: ClearableFieldBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)

        binding.editText.setText("")

        view.postDelayed(ViewReleaseRunnable(view), 400L)
    }

    private class ViewReleaseRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
