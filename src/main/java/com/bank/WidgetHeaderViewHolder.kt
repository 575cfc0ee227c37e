package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for the AccountItem.WidgetHeaderItem row of HomeWidgetAdapter (layout_empty_widget_item).
 */
class WidgetHeaderViewHolder private constructor(
    val binding: LayoutEmptyWidgetItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates without attaching to parent, as RecyclerView attaches the item view itself.
     */
    constructor(parent: ViewGroup) : this(
        LayoutEmptyWidgetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
