/*
 * Forwards every click to the owning adapter's resetListener with this item's type.
 */
package com.bank

import android.view.View

class DelegatingClickListener2(
    val owner: FilterTagAdapter,
    val item: FilterTagItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.resetListener(item.type)
    }
}
