/*
 * Displays one top-up card row: a selection checkbox icon, the card's pan or a new-card label, and
 * a brand logo. The view binding is created in onFinishInflate, and bind only draws once that
 * binding exists.
 */
package ua.telviro.ui.freebank.top_up.cards.list

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bank.StringUtils3
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.databinding.ReplenishmentCardHolderViewBinding

class ReplenishmentCardHolderView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Stays null until onFinishInflate runs, so any bind call made earlier does nothing.
     */
    private var binding: ReplenishmentCardHolderViewBinding? = null


    /**
     * A type starting with "Visa" gets the Visa logo, any other non-null type gets the Mastercard
     * logo, and a null card, info or type falls back to the new-card icon.
     */
    private fun getCardIcon(card: Card?): Int {
        return if (card?.info?.type?.let { StringUtils3.startsWith(it, "Visa", false) } == true) R.drawable.visa else
            card?.info?.type?.let { R.drawable.mastercard } ?: R.drawable.ic_new_card
    }

    private fun getStateCardSelectIcon(selected: Boolean): Int {
        return if (selected) R.drawable.ic_filter_single_selected else R.drawable.ic_filter_single_not_selected
    }

    fun bind(card: Card, isSelected: Boolean) {
        binding?.let {
            it.checkboxCard.setImageResource(getStateCardSelectIcon(isSelected))
            // A null or empty pan means the row stands for adding a new card, so the localized
            // label is shown instead.
            it.cardPan.setText(if (card.pan.isNullOrEmpty()) resources.getString(R.string.new_bank_cart_label) else card.pan)
            it.cardLogo.setImageResource(getCardIcon(card))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ReplenishmentCardHolderViewBinding.bind(this)
    }
}
