/*
 * Binds each QuoteFee in the quote fee list to a PaymentToolTipItemView inflated from
 * checkout_quote_fee_item. It differs from GroupFeesAdapter only in the layout.
 */
package ua.telviro.ui.checkout.fees

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.QuoteFee
import ua.telviro.ui.tools.BindableRecyclerAdapter

class QuoteFeesAdapter(context: Context?) :
    BindableRecyclerAdapter<QuoteFee>(R.layout.checkout_quote_fee_item) {

    override fun bindView(quoteFee: QuoteFee, position: Int, view: View) {
        if (quoteFee != null)
            (view as PaymentToolTipItemView).bind(quoteFee, position)
    }

}
