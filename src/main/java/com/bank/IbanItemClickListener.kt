package com.bank

import android.view.View
import com.bank.domain.model.iban.IbanLastPaymentInfo

/**
 * A tap on a saved IBAN row hands that row's payment info to the adapter's listener.
 */
class IbanItemClickListener(
    private val adapter: IbanPaymentInfoAdapter,
    private val item: IbanLastPaymentInfo
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.listener.invoke(item)
    }
}
