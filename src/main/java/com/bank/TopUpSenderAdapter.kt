/*
 * Lists top-up sources as a ListAdapter of SelectCardItem rows: cards, accounts, section headers
 * and static action buttons. getItemViewType maps each item class to a view-type constant, and
 * onCreateViewHolder maps that constant to a holder. onBindViewHolder then casts the holder back
 * by item class, so the three mappings must stay in step or the cast fails. The optional isIn flag
 * picks the caption format of card and account names, and the constructor's click callbacks are
 * attached to rows on each bind.
 */
package com.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

class TopUpSenderAdapter(
    val isIn: Boolean? = null,
    private val onStaticButtonClick: ((SelectCardItem.Item) -> Unit)? = null,
    private val onClickCard: (Card) -> Unit,
    private val onClickAccount: (Account) -> Unit,
) : ListAdapter<SelectCardItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * The values only need to be distinct from each other; each one must appear in both
     * getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val CARD_VIEW_TYPE = 3
        const val HEADER_VIEW_TYPE = 2
        const val STATIC_BUTTON_VIEW_TYPE = 5
        const val ACCOUNT_VIEW_TYPE = 4
    }

    /**
     * Any other SelectCardItem subtype gets the header view type, so it receives a header holder
     * that onBindViewHolder leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SelectCardItem.CardItem2 -> CARD_VIEW_TYPE
            is SelectCardItem.HeaderItem -> HEADER_VIEW_TYPE
            is SelectCardItem.Item -> STATIC_BUTTON_VIEW_TYPE
            is SelectCardItem.AccountItem -> ACCOUNT_VIEW_TYPE
            else -> HEADER_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Example: a CardItem2 yields type 3, which creates a BindingViewHolder, so the cast here
        // matches.
        when (val item = getItem(position)) {
            is SelectCardItem.CardItem2 -> (holder as BindingViewHolder).bind(item.card, onClickCard)
            is SelectCardItem.HeaderItem -> (holder as BindingViewHolder2).binding.tvTitle.text = item.title
            is SelectCardItem.Item -> (holder as StaticButtonViewHolder).bind(item, onStaticButtonClick)
            is SelectCardItem.AccountItem -> (holder as ItemViewHolder).bind(item.account, onClickAccount)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CARD_VIEW_TYPE -> BindingViewHolder(parent)
            HEADER_VIEW_TYPE -> BindingViewHolder2(parent)
            STATIC_BUTTON_VIEW_TYPE -> StaticButtonViewHolder(parent)
            ACCOUNT_VIEW_TYPE -> ItemViewHolder(parent)
            else -> {
                BindingViewHolder2(parent)
            }
        }
    }

    /**
     * Account row: reuses the card layout with the logo block hidden and no card background image,
     * and shows the full masked number.
     */
    inner class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateBinding(ItemCardInfoBaseBinding::inflate).root) {

        private val binding = ItemCardInfoBaseBinding.bind(itemView)

        fun bind(account: Account, onAccountClick: (Account) -> Unit) {
            binding.clLogoBlock.hide()
            // Left padding 0 and right padding from text_margin_top, set on every bind so it
            // replaces whatever the view had before.
            binding.llInfoBlock.updatePadding(
                left = 0,
                right = itemView.context.resources
                    .getDimension(R.dimen.text_margin_top)
                    .toInt()
            )
            // isIn true uses the "in" caption string and false the "for" one, both formatted with
            // the product name; null shows the bare name.
            binding.tvCardName.text = when (isIn) {
                true -> itemView.context.getString(R.string.card_info_block_item_in, account.product.name)
                false -> itemView.context.getString(R.string.card_info_block_item_for, account.product.name)
                else -> account.product.name
            }
            binding.tvCardNumber.text = account.displayedInfo.maskedNumber
            // Both holders show the balances amount; the kopecks follow the displayed-info coins
            // flag.
            binding.tvCardBalance.setAmountText(
                amount = account.balances.amount,
                currencyCode = account.displayedInfo.currencySymbol,
                hasCommission = account.displayedInfo.isNeedShowCoins,
                false,
            )
            // The listener is replaced on each bind, so a recycled view reports the account it
            // currently shows.
            binding.root.setOnClickListener {
                onAccountClick(account)
            }
        }
    }

    /**
     * Header row holder; onBindViewHolder sets its title directly through the binding.
     */
    inner class BindingViewHolder2(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateBinding(CardSelectorHeaderBinding::inflate).root) {

        val binding = CardSelectorHeaderBinding.bind(itemView)
    }

    inner class StaticButtonViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateBinding(ItemTopUpSenderBinding::inflate).root) {

        val binding = ItemTopUpSenderBinding.bind(itemView)
        fun bind(item: SelectCardItem.Item, onItemClick: ((SelectCardItem.Item) -> Unit)?) {
            binding.tvTitle.text = item.title
            // Keys match exactly and case-sensitively, for example "top_up_by_QR"; any other key
            // leaves the icon's current image unchanged.
            when (item.key) {
                "top_up_by_requisites" -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_ukraine_map)
                }
                "top_up_by_cash" -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_top_up_by_cash)
                }
                "top_up_by_QR" -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_qr_payment)
                }
                "top_up_by_other_card" -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_top_up_by_other_bank)
                }
            }
            // When the adapter was built without onStaticButtonClick, the click does nothing.
            itemView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    /**
     * Card row: same layout as the account row, but with equal side padding and the card's small
     * background image.
     */
    inner class BindingViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateBinding(ItemCardInfoBaseBinding::inflate).root) {

        private val binding = ItemCardInfoBaseBinding.bind(itemView)

        fun bind(card: Card, onCardClick: (Card) -> Unit) {
            binding.clLogoBlock.hide()
            binding.llInfoBlock.updatePadding(
                left = itemView.context.resources
                    .getDimension(R.dimen.text_margin_top)
                    .toInt(),
                right = itemView.context.resources
                    .getDimension(R.dimen.text_margin_top)
                    .toInt()
            )
            binding.ivCardBackground.loadImage(card.displayedInfo.backgroundImageSmall)
            binding.tvCardName.text = when (isIn) {
                true -> itemView.context.getString(R.string.card_info_block_item_in, card.displayedInfo.title)
                false -> itemView.context.getString(R.string.card_info_block_item_for, card.displayedInfo.title)
                else -> card.displayedInfo.title
            }
            val maskedNumber = card.displayedInfo.maskedNumber
            // Longer masked numbers keep only their last five characters, e.g. "4441********1234"
            // shows "*1234"; five or fewer are shown whole.
            binding.tvCardNumber.text = when {
                maskedNumber.length > 5 -> maskedNumber.takeLast(5)
                else -> maskedNumber
            }
            binding.tvCardBalance.setAmountText(
                amount = card.balances.amount,
                currencyCode = card.displayedInfo.currencySymbol,
                hasCommission = card.displayedInfo.isShowCoins,
                false,
            )
            binding.root.setOnClickListener {
                onCardClick(card)
            }
        }
    }
}
