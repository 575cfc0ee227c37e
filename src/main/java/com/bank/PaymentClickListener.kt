/*
 * Passes the bound payments to the adapter's onItemClick on each click. Nothing happens when no
 * handler is set.
 */
package com.bank

import android.view.View
import com.bank.domain.model.utilities.Payments

class PaymentClickListener(
    val adapter: PaymentHistoryAdapter,
    val payments: Payments
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick?.invoke(payments)
    }
}
