/*
 * Forwards a click to the adapter's onItemClick with the bound item; if no callback is set, the
 * click is ignored.
 */
package com.bank

import android.view.View
import com.bank.domain.model.utilities.FieldSetItem

class FieldSetItemClickListener(
    private val holder: UtilityAdapter,
    private val item: FieldSetItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClick?.invoke(item)
    }
}
