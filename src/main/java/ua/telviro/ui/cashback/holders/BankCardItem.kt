/*
 * Shows one withdrawal bank card as a row. bind writes the card label, picks a Visa or Mastercard
 * icon from the card type, and makes a tap post OnBankCardClicked with the same card through
 * EventBus.postToUi. The binding is set only in onFinishInflate, so bind must be called after
 * inflation.
 */
package ua.telviro.ui.cashback.holders

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.cashback.withdraw.WithdrawCard
import ua.telviro.databinding.BankCardCashBackHolderBinding
import ua.telviro.facilities.EventBus

class BankCardItem : ConstraintLayout {

    private lateinit var binding: BankCardCashBackHolderBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Event that carries the tapped WithdrawCard to EventBus subscribers.
     */
    class OnBankCardClicked(card: WithdrawCard) : EventBus.Event<WithdrawCard>(card)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BankCardCashBackHolderBinding.bind(this)
    }

    fun bind(card: WithdrawCard) {
        val label = card.label.toString()
        binding.bankCardInfo.setText(label)

        val type = card.type
        // The match ignores case under Locale.ROOT, so "VISA Gold" gives true. A null type, or any
        // type without "visa", gets the Mastercard icon.
        val isVisa = type != null && type.lowercase(Locale.ROOT).contains("visa")
        if (isVisa) {
            binding.bankCardIcon.setImageResource(R.drawable.visa)
        } else {
            binding.bankCardIcon.setImageResource(R.drawable.mastercard)
        }

        setOnClickListener {
            EventBus.postToUi(OnBankCardClicked(card))
        }
    }
}
