/*
 * Feeds a copied list of cards into a RecyclerView as one CardItem row per card, passing each row
 * its card and its adapter position.
 */
package ua.telviro.ui.profile.cards.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bank.ViewInflater

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Card

class CardAdapter : RecyclerView.Adapter<CardAdapter.DefaultCardHolder>() {
    private val cardList = ArrayList<Card>()

    class DefaultCardHolder(val cardItem: CardItem) : RecyclerView.ViewHolder(cardItem)

    override fun getItemCount(): Int = cardList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultCardHolder {
        // The inflated layout root is cast to CardItem, so bank_card_item must have a CardItem at
        // its root or creation fails with a ClassCastException.
        val cardView = ViewInflater.inflate(parent, "parent", R.layout.bank_card_item, parent, false) as CardItem
        return DefaultCardHolder(cardView)
    }

    fun setCards(cardsList: ArrayList<Card>) {
        cardList.clear()
        cardList.addAll(cardsList)
    }

    override fun onBindViewHolder(holder: DefaultCardHolder,
                                  position: Int) {
        holder.cardItem.bind(cardList[position], position)
    }

}
