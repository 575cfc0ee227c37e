package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem

/** Row of one of the user's own accounts in the recipients list. */
class P2pAccountViewHolder private constructor(val binding: MyAccountsDragAndDropItemBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        MyAccountsDragAndDropItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bind(
        account: P2pItem.Payment.Account,
        showBalance: Boolean,
        onAccountClick: ((account: P2pItem.Payment.Account) -> Unit)?
    ) {
        binding.tvIban.text = account.iban
        binding.tvBalance.isVisible = showBalance
        if (showBalance) {
            binding.tvBalance.setAmountText(
                amount = account.balance,
                currencyCode = account.currencySymbol,
                hasCommission = account.isShowCoins
            )
        }
        // The listener is set on every bind, so a recycled row always reports its current account.
        binding.root.setOnClickListener { onAccountClick?.invoke(account) }
    }
}
