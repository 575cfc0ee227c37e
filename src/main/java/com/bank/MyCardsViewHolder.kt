/*
 * RecyclerView holder for a header row; the public constructor inflates ItemBinding without
 * attaching it to the parent and sets the title to the my-cards string.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

internal class MyCardsViewHolder private constructor(private val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
        binding.title.text = parent.resources.getString(R.string.p2p_my_cards)
    }
}
