package com.bank

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback : DiffUtil.ItemCallback<SelectCardItem>() {
    
    /**
     * Items match only within the same subtype: cards by id, headers by title, others by value.
     * Mixed subtypes never match.
     */
    override fun areItemsTheSame(oldItem: SelectCardItem, newItem: SelectCardItem): Boolean {
        return when {
            oldItem is SelectCardItem.CardItem2 && newItem is SelectCardItem.CardItem2 -> 
                oldItem.card.id == newItem.card.id
            oldItem is SelectCardItem.HeaderItem && newItem is SelectCardItem.HeaderItem -> 
                oldItem.title == newItem.title
            oldItem is SelectCardItem.OtherItem && newItem is SelectCardItem.OtherItem -> 
                oldItem.value == newItem.value
            else -> false
        }
    }

    /**
     * Cards compare all their fields, so a card whose balance or name changed under the same id
     * is rebound; headers and others compare the one value they show.
     */
    override fun areContentsTheSame(oldItem: SelectCardItem, newItem: SelectCardItem): Boolean {
        return when {
            oldItem is SelectCardItem.CardItem2 && newItem is SelectCardItem.CardItem2 -> 
                oldItem.card == newItem.card
            oldItem is SelectCardItem.HeaderItem && newItem is SelectCardItem.HeaderItem -> 
                oldItem.title == newItem.title
            oldItem is SelectCardItem.OtherItem && newItem is SelectCardItem.OtherItem -> 
                oldItem.value == newItem.value
            else -> false
        }
    }
}
