package com.bank

import android.view.View
import com.bank.domain.model.transaction.TransactionGroupDomain

/** Passes a tapped category group to the owner's item click callback, if one is set. */
class TransactionGroupClickListener(
    val owner: TransactionCategoryAdapter,
    val group: TransactionGroupDomain
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps are ignored while no callback is set.
        owner.onItemClick?.invoke(group)
    }
}
