/*
 * Handles a tag click by passing the item's type to the adapter's tagsListener while the view
 * stays disabled.
 */
package com.bank

import android.view.View

class ClickDelegate(private val action: FilterTagAdapter, private val argument: FilterTagItem) :
    View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.disable(v)
        action.tagsListener(argument.type)
        // ViewResetTask re-enables the same view 400 ms later.
        v.postDelayed(ViewResetTask(v), 400L)
    }

    class ViewResetTask(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }

    }
}
