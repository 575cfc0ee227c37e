package com.bank

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs the home widget rows: a row is the same item when it is the same kind of widget, and
 * its content is unchanged when the rows are equal.
 */
class WidgetDiffCallback(
    private val oldItems: List<AccountItem>,
    private val newItems: List<AccountItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition]::class == newItems[newItemPosition]::class

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
