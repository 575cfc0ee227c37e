/*
 * Shows filter tags as tinted cards in a RecyclerView. Callers fill and change items, and each
 * bind reads the name and isSelected flag of the item at that position. A selected tag is tinted
 * with the progress-logo colour and any other tag white. Clicks go to a ListItemClickListener
 * built from the item, this adapter and the holder.
 */
package com.bank

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class FilterTagAdapter2(val onClickFilterTag: (FilterTagItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedIndex = 0
    val items: ArrayList<FilterTagItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FilterTagViewHolder.
        val filterTagViewHolder = holder as FilterTagViewHolder
        val item = items[position]
        filterTagViewHolder.binding.tvFilterTagName.text = item.name
        val context: Context = filterTagViewHolder.binding.root.context
        filterTagViewHolder.binding.card.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, if (item.isSelected) R.color.background_logo_progress else ua.telviro.R.color.white)))
        // The listener is replaced on every bind so that a recycled view reports the item it
        // currently shows.
        filterTagViewHolder.binding.root.setOnClickListener(ListItemClickListener(item, this@FilterTagAdapter2, filterTagViewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterTagViewHolder(ViewMoreProductsFilterTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class FilterTagViewHolder(val binding: ViewMoreProductsFilterTagItemBinding) : RecyclerView.ViewHolder(binding.root)
}
