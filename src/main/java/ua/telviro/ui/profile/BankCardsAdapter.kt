/*
 * Lists saved bank cards in a RecyclerView and reports per-card menu actions through EventBus
 * rather than callbacks. setCards replaces the whole list and redraws it; onBindViewHolder stores
 * the bound Card on its holder so the popup menu acts on the card currently shown. Delete posts
 * OnItemRemoveEvent and set-default posts OnItemClickEvent, both carrying that card.
 */
package ua.telviro.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.SimplePopupHelper
import ua.telviro.ui.tools.UiUtils

class BankCardsAdapter : RecyclerView.Adapter<BankCardsAdapter.BankCardViewHolder>() {

    private var cardList: List<Card> = ArrayList()

    /**
     * Posted from the set-default menu item; no row click in this adapter posts it.
     */
    class OnItemClickEvent(card: Card) : EventBus.Event<Card>(card)
    class OnItemRemoveEvent(card: Card) : EventBus.Event<Card>(card)

    class BankCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val defaultIcon: View = itemView.findViewById(R.id.payment_default_icon)
        val paymentTypeIcon: ImageView = itemView.findViewById(R.id.payment_icon)
        val cardView: TextView = itemView.findViewById(R.id.payment_card_text)

        // The listener is attached once per holder when it is built and reads card at click time,
        // so rebinding needs no new listener.
        private val moreMenu: View = itemView.findViewById<View>(R.id.payment_item_more).apply {
            setOnClickListener { onMoreClick() }
        }

        var card: Card? = null

        private fun onMoreClick() {
            SimplePopupHelper.showPopupMenu(
                moreMenu, R.menu.actions_bank_card_more
            ) { item ->
                when (item.itemId) {
                    R.id.menu_delete -> {
                        card?.let {
                            EventBus.post(OnItemRemoveEvent(it))
                        }
                        // Returning true marks the item handled; any other id returns false.
                        true
                    }
                    R.id.menu_card_set_default -> {
                        card?.let {
                            EventBus.post(OnItemClickEvent(it))
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    override fun getItemCount() = cardList.size

    fun getItem(position: Int): Card {
        return cardList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_bankcard_list_item, parent, false)

        return BankCardViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BankCardViewHolder, position: Int) {
        val card = cardList[position]
        viewHolder.card = card

        with(viewHolder) {
            // The type prefix appears only when info is present; otherwise only the pan is shown.
            cardView.text = card.info
                ?.let { "${it.type} ${card.pan}" }
                ?: card.pan

            UiUtils.setVisible(card.isDefault, defaultIcon)

            // Any type starting with "visa" in any letter case gets the Visa icon; every other
            // type, or no info at all, falls back to the Mastercard icon.
            paymentTypeIcon.setImageResource(
                card.info
                    ?.type
                    ?.lowercase(Locale.getDefault())
                    ?.takeIf { it.startsWith("visa") }
                    ?.let { R.drawable.visa } ?: R.drawable.mastercard
            )
        }
    }

    fun setCards(list: List<Card>?) {
        // Null clears the list.
        cardList = list ?: ArrayList()
        notifyDataSetChanged()
    }
}
