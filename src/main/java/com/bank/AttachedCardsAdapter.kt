/*
 * Shows attached cards under header rows, binding each card's title, last PAN characters, logo and
 * amount, and reporting taps to a click handler. getItemViewType maps Header to 0 and Card to 1,
 * and onCreateViewHolder turns those numbers into holder classes. onBindViewHolder picks its
 * branch by holder class and casts the item to match. The numbers must stay in step across these
 * methods, since the casts assume the holder was created for the same item's type.
 */
package com.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.account.AttachedCardsModel
import com.rebbix.telviro.R

class AttachedCardsAdapter(
    val showBalance: Boolean,
    val showAmount: Boolean,
    val cardClickHandler: DispatchLambda3
) : ListAdapter<AttachedCardsModel, RecyclerView.ViewHolder>(AttachedCardsDiffCallback()) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AttachedCardsModel.Header -> 0
        is AttachedCardsModel.Card -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is P2pItemsAdapter.CardViewHolder) {
            val card = getItem(position) as AttachedCardsModel.Card
            // The listener is replaced on every bind, so a recycled row reports the card it now
            // shows.
            holder.itemView.setOnClickListener(CardClickListener2(cardClickHandler, card))
            val binding = holder.binding
            binding.cardName.text = card.title
            val panMask = card.panMask
            // A mask of five or fewer characters is shown whole.
            val lastChars = panMask.takeLast(5)
            binding.cardNumber.text = lastChars
            val appCompatImageView = binding.ivCardLogo
            ImageLoader.load2(
                appCompatImageView,
                card.backgroundImageSmall,
                false,
                false,
                null,
                62
            )
            val appCompatTextView = binding.tvCardBalance
            val bigDecimal = card.amount
            val currencySymbol = card.currencySymbol
            appCompatTextView.setAmountText(bigDecimal, currencySymbol, showBalance, false, truncateLongSum = showAmount)
        } else if (holder is MailItemViewHolder) {
            val header = getItem(position) as AttachedCardsModel.Header
            var cardHolderName = header.cardHolderName
            val appCompatTextView2 = holder.binding.tvTitle
            if (cardHolderName == null) {
                // A header with no holder name falls back to the p2p_my_cards string.
                cardHolderName = holder.parent.resources.getString(R.string.p2p_my_cards)
            }
            appCompatTextView2.text = cardHolderName
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                MailItemViewHolder(viewGroup)
            }

            1 -> {
                P2pItemsAdapter.CardViewHolder(viewGroup)
            }

            else -> {
                // Reached only for a view type other than 0 or 1, which getItemViewType never
                // returns.
                EmptyViewHolder(viewGroup)
            }
        }
    }

    companion object
}
