/*
 * Toggles the history fragment's search on click, then ends the click state 400 ms later.
 */
package com.bank

import android.view.View

class ActionClickListener3(
    val owner: HistoryFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.onClickStart(view)
        HistoryFragment.toggleSearch(owner)
        view.postDelayed(KeyboardRestoreTask(view), 400L)
    }
}
