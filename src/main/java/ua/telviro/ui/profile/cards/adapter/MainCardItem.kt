/*
 * Shows the main card. onFinishInflate binds the layout, and bind then hands the card to the
 * nested bank card view with true as its flag.
 */
package ua.telviro.ui.profile.cards.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.databinding.BankCardItemMainBinding

class MainCardItem : LinearLayout {

    lateinit var binding: BankCardItemMainBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(card: Card) {
        // binding is lateinit, so bind works only on an inflated view, which MainCardAdapter
        // provides.
        binding.bankCardView.bankCardView.bind(card, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BankCardItemMainBinding.bind(this)
    }
}
