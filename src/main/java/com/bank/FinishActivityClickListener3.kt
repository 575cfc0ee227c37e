/*
 * Finishes the HistoryFragment's activity on click. It calls disableClick on the view, then posts
 * enableClick 400 ms later.
 */
package com.bank

import android.view.View

class FinishActivityClickListener3(val fragment: HistoryFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        fragment.requireActivity().finish()
        view.postDelayed({
            ViewUtils.enableClick(view)
        }, 400)
    }

}
