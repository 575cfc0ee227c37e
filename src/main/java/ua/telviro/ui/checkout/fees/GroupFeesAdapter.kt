/*
 * Binds each QuoteFee in a group's fee list to a PaymentToolTipItemView inflated from
 * checkout_group_fee_item, passing the fee and its position.
 */
package ua.telviro.ui.checkout.fees

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.QuoteFee
import ua.telviro.ui.tools.BindableRecyclerAdapter

class GroupFeesAdapter(context: Context?) :
    BindableRecyclerAdapter<QuoteFee>(R.layout.checkout_group_fee_item) {

    override fun bindView(quoteFee: QuoteFee, position: Int, view: View) {
        if (quoteFee != null)
            (view as PaymentToolTipItemView).bind(quoteFee, position)
    }
}
