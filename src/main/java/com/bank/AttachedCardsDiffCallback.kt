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
        oldItem is AttachedCardsModel.Header && newItem is AttachedCardsModel.Header -> oldItem == newItem
        // Card is not a data class, so its shown fields are compared one by one; a card whose
        // other fields change with the same id is rebound.
        oldItem is AttachedCardsModel.Card && newItem is AttachedCardsModel.Card ->
            oldItem.title == newItem.title && oldItem.panMask == newItem.panMask &&
                oldItem.backgroundImageSmall == newItem.backgroundImageSmall &&
                oldItem.amount == newItem.amount && oldItem.currencySymbol == newItem.currencySymbol
        else -> oldItem == newItem
    }

}
