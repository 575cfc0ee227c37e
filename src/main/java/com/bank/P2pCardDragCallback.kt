/*
 * Reorders the card rows of the P2P list by drag, swapping entries in the shared items list and
 * notifying the adapter as each move happens. A move that touches the first card slot sets the
 * owner's mainCardMoved flag. When the drag ends, onSelectedChanged clears that flag and asks the
 * view model to make the new first card the main one. Only CardViewHolder rows can be dragged, and
 * swiping is off.
 */
package com.bank

import android.os.Parcelable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import java.util.Collections

class P2pCardDragCallback(
    private val items: ArrayList<Parcelable>,
    private val owner: MainScreenNewDesignFragment,
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
    0
) {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return if (viewHolder is P2pItemsAdapter.CardViewHolder) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        var toPosition = target.bindingAdapterPosition

        // на позицию 0 карту не переносим
        if (toPosition == 0) {
            toPosition = 1
        }

        // карта остаётся в пределах секции карт
        val cards = items.filter { item ->
            item is P2pItem.TitleMyCards || item is P2pItem.Payment.Card
        }
        // Treats the title and cards as one block starting at index 0: a title and three cards
        // give 3, so a target of 5 is swapped with 3.
        var maxPosition = cards.size - 1

        if (maxPosition < toPosition) {
            Collections.swap(items, fromPosition, maxPosition)
            recyclerView.adapter!!.notifyItemMoved(fromPosition, maxPosition)
        } else {
            Collections.swap(items, fromPosition, toPosition)
            recyclerView.adapter!!.notifyItemMoved(fromPosition, toPosition)
        }

        // Any move into or out of slot 1, including a drop aimed at 0, marks the main card as
        // changed.
        if ((fromPosition != toPosition)
            && ((toPosition == 1) || (fromPosition == 1))
        ) {
            owner.mainCardMoved = true
        }

        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

            // завершение перемещения - обнаружено

            if (owner.mainCardMoved) {
                owner.mainCardMoved = false

                val values = items.filter { item ->
                        item is P2pItem.Payment.Card
                }

                // The first Payment.Card in list order is the one now in the main slot.
                val card = values.firstOrNull() as P2pItem.Payment.Card?

                if (card != null) {

                    val viewModel = owner.mainViewModel

                    viewModel.makeMainCard(card.id)

                }
            }

        }
    }
}
