/*
 * RecyclerView holder for a card binding; the ViewGroup constructor inflates the card with the
 * parent's context without attaching it.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(CardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
