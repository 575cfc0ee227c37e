/*
 * Shows a P2P payment card in a RecyclerView row. The secondary constructor inflates the card
 * layout against the parent without attaching it, and bind fills the row per item through
 * bindCard, then may replace the card number and sets the tap handler. bindCard sets background,
 * owner and number, and optionally white text and a plain or blurred balance.
 */
package com.bank

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R

class P2pCardViewHolder private constructor(@JvmField val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Binds the card and reports a tap on it to [onCardClick]. With [showMask] the number is shown
     * as its masked tail, otherwise as the whole masked number.
     */
    fun bind(
        card: P2pItem.Payment.Card,
        showMask: Boolean,
        showBalance: Boolean,
        onCardClick: ((card: P2pItem.Payment.Card) -> Unit)?
    ) {
        // From here the balance is never blurred.
        bindCard(binding, card, showBalance = showBalance, blurBalance = false)
        // Reached only when showMask is false; the tail set by bindCard is then overwritten.
        if (!showMask) {
            binding.tvCardNumber.text = card.maskedNumber
        }
        // Set on every bind, so a recycled row drops the previous item's listener; a null callback
        // makes taps do nothing.
        binding.root.setOnClickListener { onCardClick?.invoke(card) }
    }

    companion object {
        fun bindCard(
            binding: CardBinding,
            card: P2pItem.Payment.Card,
            showBalance: Boolean? = true,
            blurBalance: Boolean?,
            isTextWhite: Boolean? = null,
        ) {
            binding.run {
                val context = root.context

                clLogoBlock.hide()
                llInfoBlock.setMargins(
                    left = context.resources.getDimension(R.dimen.text_margin_top).toInt(),
                    right = context.resources.getDimension(R.dimen.text_margin_top).toInt(),
                )
                ivCardBackground.loadImage(card.backgroundImageSmall)
                tvCardOwner.text = context.getString(R.string.card_info_block_item_for, card.name)
                tvCardNumber.text = maskedTail(5, card.maskedPan)

                // Only true changes colour; null or false leaves whatever colour the views already
                // have.
                if (isTextWhite == true) {
                    tvCardOwner.setTextColor(Color.WHITE)
                    tvCardNumber.setTextColor(Color.WHITE)
                    tvCardBalance.setTextColor(Color.WHITE)
                }

                // With showBalance null or false the balance view's text is left untouched.
                if (showBalance == true) {
                    if (blurBalance == true) {
                        tvCardBalance.text = context.getString(R.string.blur_balance)
                    } else {
                        tvCardBalance.setAmountText(
                            amount = card.balance,
                            currencyCode = card.currencySymbol,
                            hasCommission = card.isShowCoins
                        )
                    }
                }
            }
        }
    }
}
