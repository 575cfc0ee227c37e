/*
 * Closes the host activity on click, and blocks repeat clicks until the view is re-enabled 400 ms
 * later.
 */
package com.bank

import android.view.View

class ClosePanelClickListener(
    private val fragment: DepositReplenishFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.preventDoubleClick(view)
        fragment.requireActivity().finish()
        view.postDelayed({ ViewUtils.allowClick(view) }, 400)
    }
}
