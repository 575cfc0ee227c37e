/*
 * A generic RecyclerView list adapter that diffs items with the supplied callback. Each row is
 * inflated through bindingInflater and wrapped by viewHolderCreator, and its view gets an
 * ItemClickListener5 built from the holder and this adapter.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewModel<DataItem>(
    diffCallback: DiffUtil.ItemCallback<DataItem>,
    val viewHolderCreator: (ViewBinding) -> BindingViewHolder3<DataItem>,
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    val onItemClick: ((DataItem) -> Unit)?
) : ListAdapter<DataItem, RecyclerView.ViewHolder>(diffCallback) {

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder3<DataItem>).bind(getItem(holder.bindingAdapterPosition))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves the attaching to RecyclerView, while the parent still supplies
        // layout params.
        val binding = bindingInflater(inflater, parent, false)
        val viewHolder = viewHolderCreator(binding)
        viewHolder.itemView.setOnClickListener(ItemClickListener5(viewHolder, this))
        return viewHolder
    }

}
