/*
 * Detects double taps from the last two click times stored on the fragment.
 */
package com.bank

import android.view.View

class DoubleClickListener(
    val fragment: CardItemFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.lastUpdateTime = fragment.lastClickTime
        fragment.lastClickTime = System.currentTimeMillis()
        // two clicks within 250 ms count as a double click
        if (fragment.lastClickTime - fragment.lastUpdateTime < 250L) {
            // Resetting both times stops a third quick tap from firing again.
            fragment.lastUpdateTime = 0
            fragment.lastClickTime = 0
            fragment.balanceViewModel.performDoubleClick()
        }
    }

}
