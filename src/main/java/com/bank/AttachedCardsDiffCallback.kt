package com.bank

import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.account.AttachedCardsModel

internal class AttachedCardsDiffCallback : DiffUtil.ItemCallback<AttachedCardsModel>() {

    /**
     * Any two headers count as the same item, so a single header row is never re-inserted.
     */
    override fun areItemsTheSame(oldItem: AttachedCardsModel, newItem: AttachedCardsModel) = when {
        oldItem is AttachedCardsModel.Header && newItem is AttachedCardsModel.Header -> true
        oldItem is AttachedCardsModel.Card && newItem is AttachedCardsModel.Card -> oldItem.id == newItem.id
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AttachedCardsModel, newItem: AttachedCardsModel) = when {
        oldItem is AttachedCardsModel.Header && newItem is AttachedCardsModel.Header -> true
        // Cards compare only by id, so a card whose other fields change with the same id is not
        // rebound.
        oldItem is AttachedCardsModel.Card && newItem is AttachedCardsModel.Card -> oldItem.id == newItem.id
        else -> oldItem == newItem
    }

}
