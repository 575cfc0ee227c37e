package com.bank

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card

/**
 * Diff of the main screen's card and account pages: a card or an account is the same page while
 * its id is the same; any other item (the new card placeholder) matches an item of its own class.
 * Contents are compared with equals.
 */
class ItemsDiffCallback(
    private val oldList: List<Parcelable>,
    private val newList: List<Parcelable>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is Card && new is Card -> old.id == new.id
            old is Account && new is Account -> old.id == new.id
            else -> old::class == new::class
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
