/*
 * Holds the top-up cards for a RecyclerView and tracks one selected position. updateItems replaces
 * the list and preselects the default card, taps move the selection, and getSelectedCard reads it
 * back.
 */
package ua.telviro.ui.freebank.top_up.cards.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Card

class ReplenishmentCardsAdapter : RecyclerView.Adapter<ReplenishmentCardsAdapter.ReplenishmentCardHolder>() {

    /**
     * Owned by the adapter and changed only in updateItems, so positions stay in step with
     * notifyDataSetChanged.
     */
    private val items: MutableList<Card> = ArrayList()
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null when nothing is selected or the index is past the end, for example after
     * updateItems with an empty list leaves the selection at 0.
     */
    fun getSelectedCard(): Card? {
        if (selectedPosition == RecyclerView.NO_POSITION || selectedPosition >= items.size) return null
        return items[selectedPosition]
    }

    class ReplenishmentCardHolder(val replenishmentCardHolderView: ReplenishmentCardHolderView) : RecyclerView.ViewHolder(replenishmentCardHolderView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplenishmentCardHolder {
        /**
         * The inflated root is cast, so the layout's root element must be a
         * ReplenishmentCardHolderView or this throws ClassCastException.
         */
        return ReplenishmentCardHolder(
            ViewInflater.inflate(parent, "parent", R.layout.replenishment_card_holder_view, parent, false)
                    as ReplenishmentCardHolderView
        )
    }

    fun updateItems(newItems: List<Card>) {
        items.clear()
        items.addAll(newItems)
        // Picks the first card with isDefault, or index 0 when none is: [A, B(default), C] gives
        // 1, and [A, C] gives 0.
        selectedPosition = items.indexOfFirst { it.isDefault }.let {
            it.takeIf { index -> index != -1 } ?: 0
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReplenishmentCardHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.replenishmentCardHolderView.bind(items[position], position == selectedPosition)
        // The listener keeps the position from bind time, and the full refresh redraws every row
        // so the old selection loses its checked icon.
        holder.replenishmentCardHolderView.rootView.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
