/*
 * RecyclerView adapter that holds at most one card. Each row is a MainCardItem inflated from
 * bank_card_item_main and filled from the card at that position.
 */
package ua.telviro.ui.profile.cards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Card

class MainCardAdapter() : RecyclerView.Adapter<MainCardAdapter.DefaultCardHolder>() {

    private val cardList = ArrayList<Card>()

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultCardHolder {
        // The cast needs the layout's root to be a MainCardItem, otherwise it throws
        // ClassCastException.
        val mainCardItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.bank_card_item_main, parent, false) as MainCardItem
        return DefaultCardHolder(mainCardItem)
    }

    /**
     * This calls no notify method, so the caller must refresh the adapter itself.
     */
    fun setCard(card: Card?) {
        cardList.clear()
        card?.let {
            cardList.add(it)
        }
    }

    override fun onBindViewHolder(holder: DefaultCardHolder, position: Int) {
        holder.mainCardItem.bind(cardList[position])
    }

    class DefaultCardHolder(val mainCardItem: MainCardItem) : RecyclerView.ViewHolder(mainCardItem) {

    }
}
