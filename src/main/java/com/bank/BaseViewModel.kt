package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewModel<DataItem>(
    diffCallback: ScreenState,
    val viewHolderCreator: CallbackRouter,
    val bindingInflater: ScreenNavigator,
    val clickListener: FunctionWrapper?
) : ListAdapter<DataItem, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<DataItem>) {

    /**
     * Reads the item at the holder's current bindingAdapterPosition instead of the position
     * parameter passed in.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder3<DataItem>).bind(getItem(holder.bindingAdapterPosition))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = bindingInflater(inflater, parent, false)
        val viewHolder = viewHolderCreator(binding) as RecyclerView.ViewHolder
        // Each holder gets its own listener that holds the holder and this adapter.
        viewHolder.itemView.setOnClickListener(ItemClickListener(viewHolder, this))
        return viewHolder
    }

}
