/*
 * Binds each PaymentInfo row to a view inflated from bnpl_pay_info_item_view by passing it to
 * PaymentInfoItemView.bind.
 */
package ua.telviro.ui.checkout.payment_info

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.checkout.PaymentInfo
import ua.telviro.ui.tools.BindableRecyclerAdapter

class PaymentInfoItemAdapter(context: Context) :
    BindableRecyclerAdapter<PaymentInfo>(context, R.layout.bnpl_pay_info_item_view) {

    override fun bindView(item: PaymentInfo, position: Int, view: View) {
        // The cast requires the layout's root to be a PaymentInfoItemView; otherwise binding
        // throws ClassCastException.
        item?.let {
            (view as PaymentInfoItemView).bind(it)
        }
    }
}
