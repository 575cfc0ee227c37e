/*
 * Click handler for a product row: it disables the view, passes the item and null to the
 * presenter, then re-enables the view after 400 ms.
 */
package com.bank

import android.view.View

class ItemClickListener4(
    private val presenter: CreditTypeScreen,
    private val item: CreditTypeScreen.ProductAdapterItem.Product,
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disableClick(v)
        presenter.onItemClick(item, null)
        v.postDelayed({ ViewUtils.enableClick(v) }, 400)
    }
}
