/*
 * Click handler that disables the view and passes its ValueItem to the adapter's onItemClick
 * callback if one is set. It re-enables the view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem

class ValueItemClickListener(val owner: ValueItemsAdapter, val item: ValueItem) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        owner.onItemClick?.invoke(item)
        view.postDelayed({ view.enable() }, 400L)
    }
}
