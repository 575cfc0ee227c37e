/*
 * Passes its item to the optional action on click, keeping the view disabled for 400 ms against
 * repeat taps.
 */
package com.bank

import android.view.View

class ActionClickListener5(
    private val action: ((SelectCardItem.Item) -> Unit)?,
    private val item: SelectCardItem.Item,
): View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        action?.invoke(item)
        v.postDelayed({ v.enable() }, 400)
    }
}
