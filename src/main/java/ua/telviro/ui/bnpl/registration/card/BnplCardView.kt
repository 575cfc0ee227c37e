/*
 * A list-row view that shows one payment set's saved card, or a new-card label when the set has no
 * card, and reports taps through EventBus. The binding only exists after onFinishInflate, so bind
 * does nothing if called before inflation finishes.
 */
package ua.telviro.ui.bnpl.registration.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import ua.telviro.R
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.databinding.BnplCardItemViewBinding
import ua.telviro.facilities.EventBus

@StabilityInferred(parameters = 0)
class BnplCardView : LinearLayout {
    private var binding: BnplCardItemViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(paymentSet: PaymentSet) {
        // Nothing to bind until the layout has been inflated
        binding?.let { binding ->
            paymentSet.card?.let { card ->
                with(binding) {
                    // The label is the card type and PAN joined by a space when the type is known.
                    // For example, type "Visa" and PAN "4444 **** 1111" give "Visa 4444 ****
                    // 1111"; otherwise it is the PAN alone, or empty if the PAN is null.
                    bankCardNumber.text = if (card.info?.type != null) {
                        "${card.info?.type} ${card.pan}"
                    } else {
                        card.pan.orEmpty()
                    }
                    bankCardIcon.setImageUrl(card.image?.url)
                }
            } ?: run {
                // Both fields are reset because the adapter reuses rows, which would otherwise
                // keep the previous card's icon.
                binding.bankCardNumber.text = context.getString(R.string.new_bank_cart_label)
                binding.bankCardIcon.setImageUrl(null)
            }

            // The listener is replaced on each bind, so the event carries the current set, not one
            // from an earlier use of the row.
            setOnClickListener {
                EventBus.postToUi(BnplPaymentTypeEvent(paymentSet))
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding can only be made once the child views exist, which is why bind checks it for
        // null.
        binding = BnplCardItemViewBinding.bind(this)
    }

    companion object {
        @StabilityInferred(parameters = 1)
        class BnplPaymentTypeEvent(paymentSet: PaymentSet) : EventBus.Event<PaymentSet>(paymentSet)
    }
}
