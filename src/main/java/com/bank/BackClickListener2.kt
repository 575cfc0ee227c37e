/*
 * Handles a back-button click: disables the view, triggers the activity's back press, then
 * re-enables the view 400 ms later.
 */
package com.bank

import android.view.View

class BackClickListener2(@JvmField val fragment: WaitingFinishFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().onBackPressed()
        view.postDelayed(BackClickReenableRunnable(view), 400)
    }
}
