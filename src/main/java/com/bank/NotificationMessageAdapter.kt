/*
 * Shows marketing notification details as cards in a RecyclerView. The caller assigns items, which
 * the adapter reads for the item count and for binding. onCreateViewHolder inflates one
 * NotificationMessageBinding per holder. Each bind sets the texts, image and colours from the item
 * and sends card taps to the optional onItemClick.
 */
package com.bank

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.notification.MarketingNotificationDetails
import ua.telviro.R

class NotificationMessageAdapter (
    val onItemClick: ((MarketingNotificationDetails) -> Unit)? = null
): RecyclerView.Adapter<NotificationMessageAdapter.ItemHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView by itself, so the caller must call a
     * notify method for the change to show.
     */
    var items: List<MarketingNotificationDetails> = emptyList()

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // The listener is replaced on every bind, so a recycled holder reports the item it now
            // shows. With a null callback, taps do nothing.
            root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            tvNotificationMessageTitle.text = item.title
            tvNotificationMessageTitleShort.text = item.titleShort
            ivNotificationMessageImage.loadImage(item.imageSmall)

            // Color.parseColor throws on a null or malformed value such as "#GGGGGG". The catch
            // then falls back to white, and the short title below is handled the same way.
            try {
                tvNotificationMessageTitle.setTextColor(Color.parseColor(item.mainScreenTextColor))
            } catch (e:Exception) {
                tvNotificationMessageTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            }

            try {
                tvNotificationMessageTitleShort.setTextColor(Color.parseColor(item.mainScreenTextColor))
            } catch (e:Exception) {
                tvNotificationMessageTitleShort.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            }

            try {
                // If the background fails to parse, the card falls back to the green colour from a
                // separate R class.
                root.setCardBackgroundColor(Color.parseColor(item.mainScreenBackground))
            } catch (e:Exception) {
                root.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, com.rebbix.telviro.R.color.green))
            }

        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ItemHolder(
        NotificationMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class ItemHolder(val binding:NotificationMessageBinding): RecyclerView.ViewHolder(binding.root)
}
