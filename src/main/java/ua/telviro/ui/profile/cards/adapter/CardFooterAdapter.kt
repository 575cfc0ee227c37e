/*
 * Supplies a single footer row, a CardFooterItem inflated from bank_card_footer, to a
 * RecyclerView; it holds no data, so binding just calls the item's argument-free bind.
 */
package ua.telviro.ui.profile.cards.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bank.ViewInflater

import ua.telviro.R

class CardFooterAdapter : RecyclerView.Adapter<CardFooterAdapter.CardFooterHolder>() {
    class CardFooterHolder(val cardFooterItem: CardFooterItem) : RecyclerView.ViewHolder(cardFooterItem)

    /**
     * The count is fixed at one whatever the number of cards.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): CardFooterHolder {
        val cardView = ViewInflater.inflate(parent, "parent", R.layout.bank_card_footer, parent, false) as CardFooterItem
        return CardFooterHolder(cardView)
    }

    override fun onBindViewHolder(holder: CardFooterHolder,
                                  position: Int) {
        holder.cardFooterItem.bind()
    }
}
