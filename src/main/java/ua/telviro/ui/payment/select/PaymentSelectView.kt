/*
 * Hosts the payment list and picks its adapter from a design flag.
 */
package ua.telviro.ui.payment.select

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R

class PaymentSelectView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var paymentProvider: PaymentProviderInterface? = null
    private var paymentAdapter: PaymentAdapter? = null
    private var paymentList: RecyclerView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Null if the layout has no payment_list, which makes setPaymentProvider skip attaching
        // the adapter.
        paymentList = findViewById(R.id.payment_list)
    }

    /**
     * Must run after inflation, since the list is found in onFinishInflate; called earlier, the
     * adapter is built but never attached. newDesign selects WhitePaymentAdapter.
     */
    fun setPaymentProvider(paymentProvider: PaymentProviderInterface, newDesign: Boolean) {
        this.paymentProvider = paymentProvider
        paymentAdapter = if (newDesign) WhitePaymentAdapter(paymentProvider) else PaymentAdapter(paymentProvider)
        paymentAdapter!!.setData(paymentProvider.availablePaymentSets)
        paymentList?.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = paymentAdapter
        }
    }

    /**
     * Does nothing until a provider is set; otherwise reloads the provider's current options into
     * the same adapter.
     */
    fun refresh() {
        if (paymentProvider == null) return
        paymentAdapter?.setData(paymentProvider!!.availablePaymentSets)
    }
}
