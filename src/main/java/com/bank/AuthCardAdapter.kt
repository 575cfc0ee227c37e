/*
 * Shows AuthCard items in a RecyclerView through a ListAdapter, which diffs submitted lists with
 * AuthCardDiffCallback. onCreateViewHolder inflates a card item binding into a BindingViewHolder4,
 * and onBindViewHolder fills in title, subtitle and the small background image, and routes taps to
 * onItemClick.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.auth.AuthCard

class AuthCardAdapter(val onItemClick: (AuthCard) -> Any?) : ListAdapter<AuthCard, RecyclerView.ViewHolder>(AuthCardDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder creates every holder as
        // BindingViewHolder4.
        val viewHolder = holder as BindingViewHolder4
        val item = getItem(position)
        item as AuthCard

        with(viewHolder.binding) {
            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle
            ivPaySystemLogo.loadImage(item.backgroundImageSmall)
            // The listener captures the item bound at this position; rebinding the holder replaces
            // it with a listener for the new item.
            root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AuthCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder4(binding)
    }
}
