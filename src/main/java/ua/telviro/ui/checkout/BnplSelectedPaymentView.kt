/*
 * Shows the selected payment row for Bnpl checkout: a fixed string label, a card description or a
 * generic bank-card label, and an optional parts summary read from the injected CheckoutState.
 * onFinishInflate injects dependencies and then creates the view binding. bind therefore only has
 * an effect after inflation and before detach, because outside that window binding is null and the
 * let block is skipped.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.databinding.BnplSelectedPaymentViewBinding

class BnplSelectedPaymentView : LinearLayout {

    @Inject
    lateinit var checkoutState: CheckoutState

    private var binding : BnplSelectedPaymentViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(card: Card?) {
        binding?.let {
            it.paymentText.setText(context.getString(R.string.bnpl_without_commission))
            if (card != null) {
                // With a type, the text is the type and the PAN joined by a space, e.g. type VISA
                // and pan "**** 1234" gives "VISA **** 1234". Without a type the text is the PAN
                // alone, and a null PAN becomes empty.
                it.paymentBankCardText.text = if (card.info?.type != null) {
                    card.info?.type.toString() + " " + card.pan
                } else {
                    card.pan.orEmpty()
                }
            } else {
                it.paymentBankCardText.setText(context.getString(R.string.bank_card))
            }

            // A null or empty summary hides the parts line with GONE, so it takes no space;
            // otherwise the summary is shown.
            if (!checkoutState.bnplSummary.isNullOrEmpty()) {
                it.paymentPartsText.text = checkoutState.bnplSummary
                it.paymentPartsText.visibility = VISIBLE
            } else {
                it.paymentPartsText.visibility = GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the binding here makes any later bind call a no-op until the view is inflated
        // again.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs before the binding is created, so checkoutState is already set whenever
        // bind can reach it.
        ViewScope.viewScope(context).inject(this)
        binding = BnplSelectedPaymentViewBinding.bind(this)
    }
}
