/*
 * Fills a card layout with a P2P account's name, masked IBAN and balance. The view holder only
 * inflates the binding, while the static bindAccount can fill any CardBinding, so it also works
 * outside this holder.
 */
package com.bank

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R

class AccountCardViewHolder private constructor(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(CardBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    companion object {
        fun bindAccount(
            cardBinding: CardBinding,
            account: P2pItem.Payment.Account,
            blurBalance: Boolean?,
            isNewDesign: Boolean? = false
        ) {
            with(cardBinding) {
                // Account cards show no logo block, and the info block gets the text_margin_top
                // dimension as its third margin, truncated to whole pixels by toInt.
                clLogoBlock.hide()
                llInfoBlock.setMargins(
                    0,
                    0,
                    root.context.resources.getDimension(R.dimen.text_margin_top).toInt(),
                    0
                )
                // The nullable flags count only when exactly true, so null behaves like false and
                // the layout keeps its own text colours.
                if (isNewDesign == true) {
                    tvCardName.setTextColor(Color.WHITE)
                    tvMaskedIban.setTextColor(Color.WHITE)
                    tvCardBalance.setTextColor(Color.WHITE)
                }

                tvCardName.text = root.context.getString(R.string.card_info_block_item_for, account.name)
                tvMaskedIban.text = account.maskedIban
                // Only true shows the placeholder string; false or null shows the formatted
                // amount.
                if (blurBalance == true) {
                    tvCardBalance.text = root.context.getString(R.string.blur_balance)
                } else {
                    tvCardBalance.setAmountText(account.balance, account.currencySymbol, account.isShowCoins)
                }
            }
        }
    }
}
