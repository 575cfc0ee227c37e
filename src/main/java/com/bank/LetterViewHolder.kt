package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem

/** Header row of a contacts list: the first letter shared by the contacts below it. */
class LetterViewHolder private constructor(val binding: P2pLetterBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        P2pLetterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bind(item: P2pItem.PaymentLetter) {
        // A null letter clears whatever letter the recycled row had before.
        binding.tvLetter.text = item.letter
    }
}
