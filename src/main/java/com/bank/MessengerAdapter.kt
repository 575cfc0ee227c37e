/*
 * Shows the support messengers as cards, each with a title, an icon, a background color and a
 * favorite mark for the main channel. The items and the corner radius live in the companion
 * object, so every adapter instance reads and writes the same list. setItems replaces the items
 * and setMainChannel flags one id; both then redraw every row. Each row's click listener is built
 * from this adapter and that row's messenger.
 */
package com.bank

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.messenger.Messenger
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R

internal class MessengerAdapter(
    val onItemClick: (Messenger) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Shared by every adapter instance; while it is null, a card keeps whatever radius it
         * already has.
         */
        var cornerRadius: Float? = null
        /**
         * One list shared by all instances; bind reads it by position and getItemCount reports its
         * size.
         */
        val messengers = ArrayList<Messenger>()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMainChannel(messengerId: String) {
        messengers.forEach { messenger ->
            messenger.isMainChannel = messenger.id == messengerId // Check if the messenger is favorite
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the shared list and corner radius, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Messenger>, radius: Float?) {
        messengers.clear()
        messengers.addAll(items)
        cornerRadius = radius
        notifyDataSetChanged()
    }

    override fun getItemCount() = messengers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only MessengerViewHolder, so this cast holds for every
        // position.
        holder as MessengerViewHolder
        val  messenger = messengers[position]
        // With a null radius the card is left untouched, so a recycled card can keep a radius set
        // for an earlier row.
        cornerRadius?.let { corners ->
            holder.card.radius = corners
        }
        holder.title.text = messenger.title
        holder.logo.loadImage(messenger.icon)
        try {
            // The background is stored without "#", for example "FFAA00". A malformed value throws
            // and the row falls back to a transparent background, so a recycled holder does not
            // keep the color of another row.
            holder.background.setBackgroundColor(Color.parseColor("#" + messenger.background))
        } catch (ignored: Exception) {
            holder.background.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.favorite.setVisible(messenger.isMainChannel) // Show/hide favorite ImageView
        // Set on every bind, so a recycled view refers to the messenger now at this position.
        holder.itemView.setOnClickListener(MessengerClickListener(this, messenger))
    }

    /**
     * viewType is ignored: every row uses the same layout, inflated with attachToRoot false so
     * RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessengerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_support_button_item, parent, false)
        return MessengerViewHolder(view)
    }

    /**
     * Looks its views up once at creation; requireViewById throws if the layout lacks any of these
     * ids.
     */
    inner class MessengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val background: LinearLayout = ViewCompat.requireViewById<LinearLayout>(itemView, R.id.llBackgroundMessenger)
        val logo: ImageView = ViewCompat.requireViewById<ImageView>(itemView, R.id.ivMessengerLogo)
        val favorite: ImageView = ViewCompat.requireViewById<ImageView>(itemView, R.id.ivFavoriteMessenger)
        val title: TextView = ViewCompat.requireViewById<TextView>(itemView, R.id.tvNameMessenger)
        val card: MaterialCardView = ViewCompat.requireViewById<MaterialCardView>(itemView, R.id.mcvTelegram)
    }
}
