/*
 * Row view for one card in a list. onFinishInflate binds the layout. bind then shows the header
 * container only for position 0 and hands the card to the nested bank card view with false as its
 * flag.
 */
package ua.telviro.ui.profile.cards.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.databinding.BankCardItemBinding

class CardItem : LinearLayout {

    lateinit var binding: BankCardItemBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(card: Card, position: Int) {

        // The else branch matters because a recycled view that was once at position 0 would
        // otherwise keep showing the header.
        if (position == 0) {
            binding.cardHeaderContainer.isVisible = true
        } else {
            binding.cardHeaderContainer.isVisible = false
        }

        binding.bankCardView.bankCardView.bind(card, false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BankCardItemBinding.bind(this)
    }
}
