/*
 * Forwards a click to the owner's onActionClick, keeping the view locked against further clicks
 * for 400 ms.
 */
package com.bank

import android.view.View

internal class ActionClickListener4(private val owner: PdfDocsListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.lockClick()
        owner.onActionClick()
        view.postDelayed({ view.unlockClick() }, 400L)
    }
}
