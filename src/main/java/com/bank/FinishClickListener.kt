/*
 * On click, disables the view, finishes the fragment's activity, then re-enables the view after
 * 400 ms.
 */
package com.bank

import android.view.View

class FinishClickListener(@JvmField val fragment: androidx.fragment.app.Fragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().finish()
        view.postDelayed(FinishClickReenableRunnable(view), 400)
    }
}
